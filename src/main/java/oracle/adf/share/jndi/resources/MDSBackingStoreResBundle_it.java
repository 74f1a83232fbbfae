/*
 * Supplies Italian text for four messages, each with an entry under the same key plus ".MSGID"
 * that gives its JBO id. getBundle loads the class by its "_it" name suffix. ListResourceBundle
 * fills its lookup from getContents, and callers use the String constants as keys.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Resource Bundle consisting of error messages, descriptions and other strings needed by MDSBackingStore.
 */
public class MDSBackingStoreResBundle_it extends ListResourceBundle {
  /**
   * Must stay public with no arguments so getBundle can create it by reflection.
   */
  public MDSBackingStoreResBundle_it() {
  }

  /**
   * Returns the static array rather than a copy, and ListResourceBundle turns its {key, value}
   * rows into its own map.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * In the {0} patterns the apostrophe is doubled because MessageFormat prints '' as one. Example:
   * CHG_EVENT_FAILED formatted with "x" ends with the object name x.
   */
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"}, // implies this is the message suffix bundle

    {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "Eccezione durante il recupero dell'oggetto modificabile"},
    {"EXP_WHILE_GETTING_MUTABLE_OBJECT"+".MSGID", "JBO-1400"},
    {"COULD_NOT_SAVE_DOCUMENT", "Il documento non è più valido. Impossibile salvare il documento."},
    {"COULD_NOT_SAVE_DOCUMENT"+".MSGID", "JBO-1401"},
    {"CHG_EVENT_FAILED", "Evento di modifica non riuscito per l''oggetto {0}"},
    {"CHG_EVENT_FAILED"+".MSGID", "JBO-1402"},
    {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "Eccezione rilevata durante la cancellazione delle personalizzazioni per {0}"},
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
