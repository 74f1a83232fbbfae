/*
 * Swedish texts for four messages in a ListResourceBundle that ResourceBundle.getBundle chooses
 * for language "sv". Each text key pairs with a ".MSGID" key holding an id such as JBO-1400; the
 * String constants repeat each key for callers.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

public class MDSBackingStoreResBundle_sv extends ListResourceBundle

{
  /**
   * Must stay public with no parameters, since ResourceBundle.getBundle creates the bundle
   * reflectively.
   */
  public MDSBackingStoreResBundle_sv()
  {
  }

  /**
   * Hands back the static table itself; ListResourceBundle reads it into its key lookup on first
   * use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Texts holding {0} come back unformatted, so callers must substitute the argument themselves.
   */
  static final Object[][] contents =
  {


    // LOCALIZE THIS
    { "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT", "Undantag inträffade vid hämtning av föränderligt objekt"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},

    { "COULD_NOT_SAVE_DOCUMENT", "Dokumentet är inaktuellt. Kunde inte spara dokumentet."},
    { "COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},

    { "CHG_EVENT_FAILED", "Ändringshändelse utfördes inte för objektet {0}"},
    { "CHG_EVENT_FAILED.MSGID", "JBO-1402"},

    { "EXP_WHILE_CLEARING_CUSTOMIZATIONS", "Undantag inträffade vid radering av anpassningar för {0}"},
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
   * Like every constant here, this must equal its key in contents exactly, or lookups through it
   * miss.
   */
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID";



}
