/*
 * Holds the default message table for this resource family and offers static helpers that load the
 * bundle once, look up a key and fill {0}-style placeholders. The locale-suffixed classes beside
 * it carry the same keys, and ResourceBundle.getBundle picks one by the default locale, falling
 * back to this table for any key the chosen one lacks. Callers pass the string constants at the
 * bottom, and use format for messages that take arguments.
 */
package oracle.adf.share.jndi.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class MDSBackingStoreResBundle extends ListResourceBundle {
    /**
     * Set on the first getBundle call and kept; a later change of the default locale does not
     * change which translation is returned.
     */
    private static ResourceBundle instance;

    /**
     * Resolves the base name against the default locale at first use, so with a German default the
     * _de table is loaded and cached.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            instance = ResourceBundle.getBundle("oracle.adf.share.jndi.resources.MDSBackingStoreResBundle");
        }
        return instance;
    }

    /**
     * Throws MissingResourceException when the key is in neither the chosen locale's table nor
     * this default one.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    public static String res(String key) {
        return get(key);
    }

    /**
     * For example, format(CHG_EVENT_FAILED, "Order") on the English table gives "Change event
     * failed for Object Order"; with no arguments the text comes back with {0} still in it.
     */
    public static String format(String key, Object... args) {
        return MessageFormat.format(get(key), args);
    }

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each message key has a companion ".MSGID" key whose value must be the same in every locale's
     * table.
     */
    static final Object[][] contents =
    {
        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "Exception while getting mutable object"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID",
         "JBO-1400"}, //  Exception while getting mutable object

        {"COULD_NOT_SAVE_DOCUMENT", "Document is stale. Could not save the document."},
        {"COULD_NOT_SAVE_DOCUMENT.MSGID",
         "JBO-1401"}, //  Document is stale. Could not save the document.

        {"CHG_EVENT_FAILED", "Change event failed for Object {0}"},
        {"CHG_EVENT_FAILED.MSGID", "JBO-1402"}, //  Change event failed for Object {0}

        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS",
         "Exception encountered while clearing customizations for {0}"},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID",
         "JBO-1403"}, //  Exception encountered while clearing customizations for {0}

    };


    /**
     * Each constant equals the key it names, so a mistyped key fails at compile time instead of
     * throwing at lookup.
     */
    public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE =
        "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";

    public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT =
        "EXP_WHILE_GETTING_MUTABLE_OBJECT";

    public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT_MSGID =
        "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID";

    public static final String COULD_NOT_SAVE_DOCUMENT = "COULD_NOT_SAVE_DOCUMENT";

    public static final String COULD_NOT_SAVE_DOCUMENT_MSGID =
        "COULD_NOT_SAVE_DOCUMENT.MSGID";

    public static final String CHG_EVENT_FAILED = "CHG_EVENT_FAILED";

    public static final String CHG_EVENT_FAILED_MSGID = "CHG_EVENT_FAILED.MSGID";

    public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS =
        "EXP_WHILE_CLEARING_CUSTOMIZATIONS";

    public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID =
        "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID";
}
