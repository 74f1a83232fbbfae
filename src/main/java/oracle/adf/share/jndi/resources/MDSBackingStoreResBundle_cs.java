/*
 * Supplies the Czech text for the default table's keys, picked by ResourceBundle.getBundle through
 * the _cs suffix. Lookups of a key missing here fall through to the parent default bundle. The
 * class only returns its array; formatting is done by the default class's format on whatever
 * bundle was resolved.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

public class MDSBackingStoreResBundle_cs extends ListResourceBundle {

    /**
     * Returns the same static array on every call; ResourceBundle reads it once to build its
     * lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The .MSGID values stay the same as in every other locale so a message is identified the same
     * way whatever its language.
     */
    static final Object[][] contents =
    {
        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle",
         "true"},

        {"EXP_WHILE_GETTING_MUTABLE_OBJECT",
         "P\u0159i z\u00edsk\u00e1v\u00e1n\u00ed objektu s mo\u017enost\u00ed zm\u011bny do\u0161lo k v\u00fdjimce"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID",
         "JBO-1400"}, //  Exception while getting mutable object

        {"COULD_NOT_SAVE_DOCUMENT",
         "Dokument je zastaral\u00fd a nelze ho ulo\u017eit."},
        {"COULD_NOT_SAVE_DOCUMENT.MSGID",
         "JBO-1401"}, //  Document is stale. Could not save the document.

        {"CHG_EVENT_FAILED", "Ud\u00e1lost zm\u011bny u objektu {0} selhala"},
        {"CHG_EVENT_FAILED.MSGID", "JBO-1402"}, //  Change event failed for Object {0}

        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS",
         "P\u0159i maz\u00e1n\u00ed z\u00e1kaznick\u00e9 \u00fapravy pro {0} do\u0161lo k v\u00fdjimce."},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID",
         "JBO-1403"}, //  Exception encountered while clearing customizations for {0}

    };


    /**
     * Mirrors the default class's key constants value for value.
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
