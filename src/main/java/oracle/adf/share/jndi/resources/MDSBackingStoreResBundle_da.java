/*
 * Supplies the Danish text for the default table's keys, chosen by ResourceBundle.getBundle
 * through the _da suffix when that language is in effect. The first entry and the .MSGID entries
 * are copied unchanged; only the message text is translated. Missing keys resolve through the
 * parent default bundle.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

public class MDSBackingStoreResBundle_da extends ListResourceBundle {

    /**
     * ResourceBundle calls this to load the key and value pairs below.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Every translated message that takes an argument keeps its {0} marker, which MessageFormat in
     * the default class replaces.
     */
    static final Object[][] contents =
    {
        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle",
         "true"},

        {"EXP_WHILE_GETTING_MUTABLE_OBJECT",
         "Undtagelse under hentning af objekt, der kan \u00e6ndres"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID",
         "JBO-1400"}, //  Exception while getting mutable object

        {"COULD_NOT_SAVE_DOCUMENT",
         "Dokumentet er for\u00e6ldet. Kunne ikke gemme dokumentet."},
        {"COULD_NOT_SAVE_DOCUMENT.MSGID",
         "JBO-1401"}, //  Document is stale. Could not save the document.

        {"CHG_EVENT_FAILED", "\u00c6ndringsbegivenhed fejlede for objektet {0}"},
        {"CHG_EVENT_FAILED.MSGID", "JBO-1402"}, //  Change event failed for Object {0}

        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS",
         "Undtagelse blev fundet under rydning af tilpasninger for {0}"},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID",
         "JBO-1403"}, //  Exception encountered while clearing customizations for {0}

    };


    /**
     * Same values as the default class's constants, so they address this table's keys as well.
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
