/*
 * Supplies Finnish text for four messages, each paired with an entry under its key plus ".MSGID"
 * that holds a JBO message id. ResourceBundle.getBundle picks this class by its "_fi" name suffix.
 * ListResourceBundle then calls getContents to build its lookup, and callers fetch entries through
 * the String constants below.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Resource Bundle consisting of error messages, descriptions and other strings needed by MDSBackingStore.
 */
public class MDSBackingStoreResBundle_fi extends ListResourceBundle {
  /**
   * getBundle creates the bundle by reflection, so this public no-argument constructor must stay.
   */
  public MDSBackingStoreResBundle_fi() {
  }

  /**
   * Hands back the shared static array itself, and ListResourceBundle reads its rows to build its
   * own table.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Example: getString("CHG_EVENT_FAILED.MSGID") returns "JBO-1402", and formatting the
   * CHG_EVENT_FAILED text with the argument "x" puts x where {0} stands.
   */
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"}, // implies this is the message suffix bundle

    {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "Poikkeus haettaessa muuttuvaa objektia"},
    {"EXP_WHILE_GETTING_MUTABLE_OBJECT"+".MSGID", "JBO-1400"},
    {"COULD_NOT_SAVE_DOCUMENT", "Asiakirja on vanhentunut. Asiakirjaa ei voi tallentaa."},
    {"COULD_NOT_SAVE_DOCUMENT"+".MSGID", "JBO-1401"},
    {"CHG_EVENT_FAILED", "Muutostapahtuma ep\u00e4onnistui objektille {0}"},
    {"CHG_EVENT_FAILED"+".MSGID", "JBO-1402"},
    {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "Poikkeus poistettaessa kohteen {0} r\u00e4\u00e4t\u00e4l\u00f6intej\u00e4"},
    {"EXP_WHILE_CLEARING_CUSTOMIZATIONS"+".MSGID", "JBO-1403"},
  };

  public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE =
    "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";

  // public constants for messages in this family
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT = "EXP_WHILE_GETTING_MUTABLE_OBJECT";
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT_MSGID = "EXP_WHILE_GETTING_MUTABLE_OBJECT"+".MSGID";
  public static final String COULD_NOT_SAVE_DOCUMENT = "COULD_NOT_SAVE_DOCUMENT";
  public static final String COULD_NOT_SAVE_DOCUMENT_MSGID = "COULD_NOT_SAVE_DOCUMENT"+".MSGID";
  public static final String CHG_EVENT_FAILED = "CHG_EVENT_FAILED";
  public static final String CHG_EVENT_FAILED_MSGID = "CHG_EVENT_FAILED"+".MSGID";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS"+".MSGID";
}
