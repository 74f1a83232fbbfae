/*
 * Turkish texts for four messages in a ListResourceBundle that ResourceBundle.getBundle selects
 * for language "tr". The table pairs each text key with a ".MSGID" key, e.g.
 * COULD_NOT_SAVE_DOCUMENT.MSGID to JBO-1401, and the constants restate every key for callers.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

public class MDSBackingStoreResBundle_tr extends ListResourceBundle

{
  /**
   * Public and parameterless because ResourceBundle.getBundle instantiates bundle classes
   * reflectively.
   */
  public MDSBackingStoreResBundle_tr()
  {
  }

  /**
   * Supplies the static table as is; ListResourceBundle turns it into its lookup on first access.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The {0} in two texts is returned unformatted for the caller to substitute; in CHG_EVENT_FAILED
   * it starts the sentence.
   */
  static final Object[][] contents =
  {


    // LOCALIZE THIS
    { "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT", "Değişebilir nesne alınırken istisna oluştu"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},

    { "COULD_NOT_SAVE_DOCUMENT", "Doküman eskimiş. Doküman kaydedilemedi."},
    { "COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},

    { "CHG_EVENT_FAILED", "{0} Nesnesi için değiştirme etkinliği başarısız oldu."},
    { "CHG_EVENT_FAILED.MSGID", "JBO-1402"},

    { "EXP_WHILE_CLEARING_CUSTOMIZATIONS", "{0} özelleştirmeleri temizlenirken istisna ile karşılaşıldı."},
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
   * Each constant must equal its key in contents exactly, or lookups through it miss the entry.
   */
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID";



}
