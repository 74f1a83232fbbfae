package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

public class MDSBackingStoreResBundle_el extends ListResourceBundle {

    /**
     * Gives ResourceBundle the shared array below; the same array is returned on every call.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Only the message text is translated: the first entry, every key and every .MSGID value are
     * copied from the default table, and the {0} marker is kept in the translated CHG_EVENT_FAILED
     * and EXP_WHILE_CLEARING_CUSTOMIZATIONS text so format can put its argument in place.
     */
    static final Object[][] contents =
    {
        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle",
         "true"},

        {"EXP_WHILE_GETTING_MUTABLE_OBJECT",
         "\u0395\u03be\u03b1\u03af\u03c1\u03b5\u03c3\u03b7 \u03ba\u03b1\u03c4\u03ac \u03c4\u03b7 \u03bb\u03ae\u03c8\u03b7 \u03bc\u03b5\u03c4\u03b1\u03b2\u03bb\u03b7\u03c4\u03bf\u03cd \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03b9\u03bc\u03ad\u03bd\u03bf\u03c5"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID",
         "JBO-1400"}, //  Exception while getting mutable object

        {"COULD_NOT_SAVE_DOCUMENT",
         "\u03a4\u03bf \u03ad\u03b3\u03b3\u03c1\u03b1\u03c6\u03bf \u03b5\u03af\u03bd\u03b1\u03b9 \u03c0\u03b1\u03bb\u03b9\u03cc. \u0394\u03b5\u03bd \u03ae\u03c4\u03b1\u03bd \u03b4\u03c5\u03bd\u03b1\u03c4\u03ae \u03b7 \u03b1\u03c0\u03bf\u03b8\u03ae\u03ba\u03b5\u03c5\u03c3\u03b7 \u03c4\u03bf\u03c5 \u03b5\u03b3\u03b3\u03c1\u03ac\u03c6\u03bf\u03c5."},
        {"COULD_NOT_SAVE_DOCUMENT.MSGID",
         "JBO-1401"}, //  Document is stale. Could not save the document.

        {"CHG_EVENT_FAILED",
         "\u0391\u03c0\u03bf\u03c4\u03c5\u03c7\u03af\u03b1 \u03c3\u03c5\u03bc\u03b2\u03ac\u03bd\u03c4\u03bf\u03c2 \u03b1\u03bb\u03bb\u03b1\u03b3\u03ae\u03c2 \u03b3\u03b9\u03b1 \u03c4\u03bf \u03b1\u03bd\u03c4\u03b9\u03ba\u03b5\u03af\u03bc\u03b5\u03bd\u03bf {0}"},
        {"CHG_EVENT_FAILED.MSGID", "JBO-1402"}, //  Change event failed for Object {0}

        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS",
         "\u03a3\u03b7\u03bc\u03b5\u03b9\u03ce\u03b8\u03b7\u03ba\u03b5 \u03b5\u03be\u03b1\u03af\u03c1\u03b5\u03c3\u03b7 \u03ba\u03b1\u03c4\u03ac \u03c4\u03b7\u03bd \u03b1\u03c0\u03b1\u03bb\u03bf\u03b9\u03c6\u03ae \u03c4\u03c9\u03bd \u03c0\u03c1\u03bf\u03c3\u03b1\u03c1\u03bc\u03bf\u03b3\u03ce\u03bd \u03b3\u03b9\u03b1 {0}"},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID",
         "JBO-1403"}, //  Exception encountered while clearing customizations for {0}

    };


    /**
     * These constants carry the same values as the default class's constants, so code that uses
     * either class's constants looks up the same keys in this table.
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
