/*
 * Holds Canadian French text for four messages plus their ".MSGID" entries, which map to JBO ids.
 * For an fr_CA locale, getBundle loads this class and sets the _fr bundle as its parent, so a key
 * missing here would be answered from there. Every key is present, so lookups for these keys end
 * here. Entries are read through the String constants.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Resource Bundle consisting of error messages, descriptions and other strings needed by MDSBackingStore.
 */
public class MDSBackingStoreResBundle_fr_CA extends ListResourceBundle {
  /**
   * This public no-argument constructor lets getBundle create the bundle by reflection.
   */
  public MDSBackingStoreResBundle_fr_CA() {
  }

  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "True"}, // implies this is the message suffix bundle

    {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "Exception lors de l'obtention d'un objet mutable"},
    {"EXP_WHILE_GETTING_MUTABLE_OBJECT"+".MSGID", "JBO-1400"},
    {"COULD_NOT_SAVE_DOCUMENT", "Le document est périmé. Impossible de l'enregistrer."},
    {"COULD_NOT_SAVE_DOCUMENT"+".MSGID", "JBO-1401"},
    {"CHG_EVENT_FAILED", "Échec de l''événement de modification pour l''objet {0}"},
    {"CHG_EVENT_FAILED"+".MSGID", "JBO-1402"},
    {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "Exception lors de l''effacement des personnalisations pour {0}"},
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
