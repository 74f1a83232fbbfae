/*
 * Thai texts for four messages in a ListResourceBundle, picked by ResourceBundle.getBundle for
 * language "th". Each message key has a sibling key with ".MSGID" appended whose value is the id,
 * e.g. JBO-1402 for CHG_EVENT_FAILED, and the constants mirror every key.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

public class MDSBackingStoreResBundle_th extends ListResourceBundle

{
  /**
   * Public no-argument constructor required for reflective creation by ResourceBundle.getBundle.
   */
  public MDSBackingStoreResBundle_th()
  {
  }

  /**
   * Returns the static array directly rather than a copy; ListResourceBundle indexes it on first
   * lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The two texts with {0} are returned unformatted; callers fill the argument.
   */
  static final Object[][] contents =
  {


    // LOCALIZE THIS
    { "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT", "เกิดข้อผิดพลาดขณะเรียกออบเจกต์ที่แก้ไขได้"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},

    { "COULD_NOT_SAVE_DOCUMENT", "เอกสารเก่าเกินไป ไม่สามารถบันทึกเอกสาร"},
    { "COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},

    { "CHG_EVENT_FAILED", "อีเวนต์การเปลี่ยนแปลงทำงานล้มเหลวสำหรับออบเจกต์ {0}"},
    { "CHG_EVENT_FAILED.MSGID", "JBO-1402"},

    { "EXP_WHILE_CLEARING_CUSTOMIZATIONS", "พบข้อผิดพลาดขณะล้างการปรับแต่งสำหรับ {0}"},
    { "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID", "JBO-1403"}




    // END OF MATERIAL TO LOCALIZE
  };

  // resource keys for the messages in this bundle.
  public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE = "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";

  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT  = "EXP_WHILE_GETTING_MUTABLE_OBJECT";
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT_MSGID  = "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID";

  public static final String COULD_NOT_SAVE_DOCUMENT = "COULD_NOT_SAVE_DOCUMENT";
  public static final String COULD_NOT_SAVE_DOCUMENT_MSGID = "COULD_NOT_SAVE_DOCUMENT.MSGID";

  /**
   * Renaming a key in contents requires the matching constant pair to change with it, or lookups
   * miss.
   */
  public static final String CHG_EVENT_FAILED = "CHG_EVENT_FAILED";
  public static final String CHG_EVENT_FAILED_MSGID = "CHG_EVENT_FAILED.MSGID";

  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID";



}
