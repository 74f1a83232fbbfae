package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

public class MDSBackingStoreResBundle_ar extends ListResourceBundle {

    /**
     * Hands the shared static array to ResourceBundle, which builds its key lookup from it.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys and .MSGID values must match the default table exactly; only the message text differs,
     * and {0} must survive in the translated text so format can insert its argument.
     */
    static final Object[][] contents =
    {
        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle",
         "true"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT",
         "\u062d\u062f\u062b \u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u0623\u062b\u0646\u0627\u0621 \u0625\u062d\u0636\u0627\u0631 \u0643\u0627\u0626\u0646 \u0645\u062a\u063a\u064a\u0631"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID",
         "JBO-1400"}, //  Exception while getting mutable object

        {"COULD_NOT_SAVE_DOCUMENT",
         "\u0627\u0644\u0645\u0633\u062a\u0646\u062f \u0642\u062f\u064a\u0645. \u062d\u064a\u062b \u062a\u0639\u0630\u0631 \u062d\u0641\u0638 \u0627\u0644\u0645\u0633\u062a\u0646\u062f."},
        {"COULD_NOT_SAVE_DOCUMENT.MSGID",
         "JBO-1401"}, //  Document is stale. Could not save the document.

        {"CHG_EVENT_FAILED",
         "\u0641\u0634\u0644 \u062d\u062f\u062b \u0627\u0644\u062a\u063a\u064a\u064a\u0631 \u0628\u0627\u0644\u0646\u0633\u0628\u0629 \u0644\u0644\u0643\u0627\u0626\u0646 {0}"},
        {"CHG_EVENT_FAILED.MSGID", "JBO-1402"}, //  Change event failed for Object {0}

        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS",
         "\u0638\u0647\u0631 \u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u0623\u062b\u0646\u0627\u0621 \u0625\u0632\u0627\u0644\u0629 \u062a\u062e\u0635\u064a\u0635\u0627\u062a {0}"},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID",
         "JBO-1403"}, //  Exception encountered while clearing customizations for {0}

    };


    /**
     * These constants repeat the default class's values, so the constants of either class name the
     * same keys.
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
