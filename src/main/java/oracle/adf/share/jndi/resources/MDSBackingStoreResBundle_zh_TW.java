/*
 * Traditional Chinese texts for four messages in a ListResourceBundle, chosen by
 * ResourceBundle.getBundle for language "zh" and country "TW". The table pairs each text key with
 * a ".MSGID" key holding its id, and the constants restate every key.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

public class MDSBackingStoreResBundle_zh_TW extends ListResourceBundle

{
  /**
   * Public no-argument constructor, as ResourceBundle.getBundle creates bundle classes
   * reflectively.
   */
  public MDSBackingStoreResBundle_zh_TW()
  {
  }

  /**
   * Hands out the static table itself; ListResourceBundle loads it into its lookup on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The {0} in two texts stays unformatted here; callers substitute the argument.
   */
  static final Object[][] contents =
  {


    // LOCALIZE THIS
    { "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT", "取得可變更物件時發生異常狀況"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},

    { "COULD_NOT_SAVE_DOCUMENT", "文件過時. 無法儲存文件."},
    { "COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},

    { "CHG_EVENT_FAILED", "物件 {0} 的變更事件失敗"},
    { "CHG_EVENT_FAILED.MSGID", "JBO-1402"},

    { "EXP_WHILE_CLEARING_CUSTOMIZATIONS", "清除 {0} 的自訂值時發生異常狀況"},
    { "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID", "JBO-1403"}




    // END OF MATERIAL TO LOCALIZE
  };

  // resource keys for the messages in this bundle.
  public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE = "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";

  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT  = "EXP_WHILE_GETTING_MUTABLE_OBJECT";
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT_MSGID  = "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID";

  public static final String COULD_NOT_SAVE_DOCUMENT = "COULD_NOT_SAVE_DOCUMENT";
  public static final String COULD_NOT_SAVE_DOCUMENT_MSGID = "COULD_NOT_SAVE_DOCUMENT.MSGID";

  public static final String CHG_EVENT_FAILED = "CHG_EVENT_FAILED";
  public static final String CHG_EVENT_FAILED_MSGID = "CHG_EVENT_FAILED.MSGID";

  /**
   * Must equal its key in contents exactly, like its .MSGID partner below, or lookups miss.
   */
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID";



}
