/*
 * Gives French text for four messages, each with a companion key ending in ".MSGID" that maps to a
 * JBO message id from JBO-1400 to JBO-1403. ResourceBundle.getBundle finds the class by its "_fr"
 * name suffix. ListResourceBundle builds its lookup from getContents, and callers look up entries
 * by the public String constants.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Resource Bundle consisting of error messages, descriptions and other strings needed by MDSBackingStore.
 */
public class MDSBackingStoreResBundle_fr extends ListResourceBundle {
  /**
   * Kept public and argument-free so getBundle can create it by reflection.
   */
  public MDSBackingStoreResBundle_fr() {
  }

  public Object[][] getContents() {
    return contents;
  }

  /**
   * Patterns with {0} write the apostrophe as '' because java.text.MessageFormat prints a doubled
   * apostrophe as one. The two texts without a placeholder use a single apostrophe.
   */
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "True"}, // implies this is the message suffix bundle

    {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "Exception lors de l'obtention d'un objet mutable"},
    {"EXP_WHILE_GETTING_MUTABLE_OBJECT"+".MSGID", "JBO-1400"},
    {"COULD_NOT_SAVE_DOCUMENT", "Le document est p\u00e9rim\u00e9. Impossible de l'enregistrer."},
    {"COULD_NOT_SAVE_DOCUMENT"+".MSGID", "JBO-1401"},
    {"CHG_EVENT_FAILED", "Echec de l''\u00e9v\u00e9nement de modification pour l''objet {0}"},
    {"CHG_EVENT_FAILED"+".MSGID", "JBO-1402"},
    {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "Exception lors de l''effacement des personnalisations pour {0}"},
    {"EXP_WHILE_CLEARING_CUSTOMIZATIONS"+".MSGID", "JBO-1403"},
  };

  public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE =
    "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";

  // public constants for messages in this family
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT = "EXP_WHILE_GETTING_MUTABLE_OBJECT";
  /**
   * Joining two literals gives a compile-time constant, so callers copy the value into their own
   * classes and must be recompiled if it changes.
   */
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT_MSGID = "EXP_WHILE_GETTING_MUTABLE_OBJECT"+".MSGID";
  public static final String COULD_NOT_SAVE_DOCUMENT = "COULD_NOT_SAVE_DOCUMENT";
  public static final String COULD_NOT_SAVE_DOCUMENT_MSGID = "COULD_NOT_SAVE_DOCUMENT"+".MSGID";
  public static final String CHG_EVENT_FAILED = "CHG_EVENT_FAILED";
  public static final String CHG_EVENT_FAILED_MSGID = "CHG_EVENT_FAILED"+".MSGID";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS"+".MSGID";
}
