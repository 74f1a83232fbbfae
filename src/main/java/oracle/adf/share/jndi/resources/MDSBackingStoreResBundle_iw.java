/*
 * Gives Hebrew text for four messages, each with a key plus ".MSGID" entry that maps to the same
 * JBO ids as the other bundles. ResourceBundle.getBundle chooses the class by the "_iw" suffix of
 * its name. ListResourceBundle builds the lookup from getContents, and callers key their lookups
 * with the constants.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Resource Bundle consisting of error messages, descriptions and other strings needed by MDSBackingStore.
 */
public class MDSBackingStoreResBundle_iw extends ListResourceBundle {
  /**
   * getBundle creates the class by reflection and needs this public no-argument constructor.
   */
  public MDSBackingStoreResBundle_iw() {
  }

  public Object[][] getContents() {
    return contents;
  }

  /**
   * The right-to-left text is kept as literal characters, so the source encoding must match the
   * compiler's. The {0} placeholder stays in ASCII, so formatting still finds it.
   */
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"}, // implies this is the message suffix bundle

    {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "חריג במהלך הבאת אובייקט ניתן לשינוי"},
    {"EXP_WHILE_GETTING_MUTABLE_OBJECT"+".MSGID", "JBO-1400"},
    {"COULD_NOT_SAVE_DOCUMENT", "המסמך מיושן. אי אפשר לשמור אותו."},
    {"COULD_NOT_SAVE_DOCUMENT"+".MSGID", "JBO-1401"},
    {"CHG_EVENT_FAILED", "אירוע שינוי נכשל לאובייקט {0}"},
    {"CHG_EVENT_FAILED"+".MSGID", "JBO-1402"},
    {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "התגלה חריג בזמן ניקוי קסטומיזציות של {0}"},
    {"EXP_WHILE_CLEARING_CUSTOMIZATIONS"+".MSGID", "JBO-1403"},
  };

  public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE =
    "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";

  // public constants for messages in this family
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT = "EXP_WHILE_GETTING_MUTABLE_OBJECT";
  /**
   * The value is "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", the key whose entry is "JBO-1400".
   */
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT_MSGID = "EXP_WHILE_GETTING_MUTABLE_OBJECT"+".MSGID";
  public static final String COULD_NOT_SAVE_DOCUMENT = "COULD_NOT_SAVE_DOCUMENT";
  public static final String COULD_NOT_SAVE_DOCUMENT_MSGID = "COULD_NOT_SAVE_DOCUMENT"+".MSGID";
  public static final String CHG_EVENT_FAILED = "CHG_EVENT_FAILED";
  public static final String CHG_EVENT_FAILED_MSGID = "CHG_EVENT_FAILED"+".MSGID";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS"+".MSGID";
}
