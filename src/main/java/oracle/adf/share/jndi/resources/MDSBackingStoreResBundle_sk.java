/*
 * Slovak texts for four messages, served as a ListResourceBundle that ResourceBundle.getBundle
 * picks for locale language "sk". Each text has a companion ".MSGID" key holding its message id,
 * and the String constants repeat every key for callers.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

public class MDSBackingStoreResBundle_sk extends ListResourceBundle

{
  /**
   * Public and argument-free so ResourceBundle.getBundle can instantiate it reflectively.
   */
  public MDSBackingStoreResBundle_sk()
  {
  }

  /**
   * Returns the static table itself, which ListResourceBundle loads into its lookup on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * A {0} in a text is returned unformatted; the caller substitutes the argument.
   */
  static final Object[][] contents =
  {


    // LOCALIZE THIS
    { "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT", "Výnimka pri získavaní meniteľného objektu"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},

    { "COULD_NOT_SAVE_DOCUMENT", "Dokument je zastaraný. Dokument nebolo možné uložiť."},
    { "COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},

    { "CHG_EVENT_FAILED", "Udalosť zmeny pre objekt {0} zlyhala"},
    { "CHG_EVENT_FAILED.MSGID", "JBO-1402"},

    { "EXP_WHILE_CLEARING_CUSTOMIZATIONS", "Pri vymazávaní prispôsobení pre {0} sa vyskytla výnimka"},
    { "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID", "JBO-1403"}




    // END OF MATERIAL TO LOCALIZE
  };

  // resource keys for the messages in this bundle.
  public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE = "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";

  /**
   * Must match its key in contents exactly or lookups through it miss the entry.
   */
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT  = "EXP_WHILE_GETTING_MUTABLE_OBJECT";
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT_MSGID  = "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID";

  public static final String COULD_NOT_SAVE_DOCUMENT = "COULD_NOT_SAVE_DOCUMENT";
  public static final String COULD_NOT_SAVE_DOCUMENT_MSGID = "COULD_NOT_SAVE_DOCUMENT.MSGID";

  public static final String CHG_EVENT_FAILED = "CHG_EVENT_FAILED";
  public static final String CHG_EVENT_FAILED_MSGID = "CHG_EVENT_FAILED.MSGID";

  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID";



}
