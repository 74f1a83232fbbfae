package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Bundle for the _no suffix, selected by ResourceBundle.getBundle for the no language. Lookups for
 * keys missing here continue in the parent bundle for the more general locale.
 */
public class MDSBackingStoreResBundle_no extends ListResourceBundle {
    /**
     * The public no-argument constructor has to remain, since ResourceBundle builds this class by
     * reflection.
     */
    public MDSBackingStoreResBundle_no() {
        super();
    }

    
    /**
     * ListResourceBundle calls this once to build its key map. A null key or value in the table
     * causes a NullPointerException during that load.
     */
    public Object[][] getContents() {
        return _contents;
    }
        
    /**
     * Message keys come in pairs with a .MSGID key, and the JBO id there is the same across
     * locales. Key strings must match the constants below. With a duplicated key, the later row
     * wins. The {0} placeholder must remain in the translated messages.
     */
    static final Object[][] _contents ={
        
        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "Unntak ved henting av objekt som kan dempes"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},
        {"COULD_NOT_SAVE_DOCUMENT", "Dokumentet er gammelt. Kan ikke lagre dokumentet."},
        {"COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},
        {"CHG_EVENT_FAILED", "Endringshendelse mislyktes for objektet {0}"},
        {"CHG_EVENT_FAILED.MSGID", "JBO-1402"},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "Det oppstod et unntak ved nullstilling av tilpasninger for {0}"},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID", "JBO-1403"},
    };
    /**
     * <p>The key used for the ordered hierarchy of <code>ResourceBundle</code> marker
     * suffix strings.  The corresponding <code>java.lang.String</code> value assigned to
     * <code>ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE</code>
     * specifies the marker identifier.</p>
     */
    public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE = "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";
    /**
     * <p>The key used for retrieving the translation value associated with 
     * [Problem Cause]: Exception while getting mutable object.</p>
     */
    public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT = "EXP_WHILE_GETTING_MUTABLE_OBJECT";
    /**
     * <p>The key used for retrieving the message id value associated with 
     * [Problem Cause]: Exception while getting mutable object.</p>.
     */
    public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT_MSGID = "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID";
    /**
     * <p>The key used for retrieving the translation value associated with 
     * [Problem Cause]: The document is stale. Could not save the document..</p>
     */
    public static final String COULD_NOT_SAVE_DOCUMENT = "COULD_NOT_SAVE_DOCUMENT";
    /**
     * <p>The key used for retrieving the message id value associated with 
     * [Problem Cause]: The document is stale. Could not save the document..</p>.
     */
    public static final String COULD_NOT_SAVE_DOCUMENT_MSGID = "COULD_NOT_SAVE_DOCUMENT.MSGID";
    /**
     * <p>The key used for retrieving the translation value associated with 
     * [Problem Cause]: Change event failed for the {0} object.</p>
     */
    public static final String CHG_EVENT_FAILED = "CHG_EVENT_FAILED";
    /**
     * <p>The key used for retrieving the message id value associated with 
     * [Problem Cause]: Change event failed for the {0} object.</p>.
     */
    public static final String CHG_EVENT_FAILED_MSGID = "CHG_EVENT_FAILED.MSGID";
    /**
     * <p>The key used for retrieving the translation value associated with 
     * [Problem Cause]: An exception was found while clearing the customizations for {0}.</p>
     */
    public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
    /**
     * <p>The key used for retrieving the message id value associated with 
     * [Problem Cause]: An exception was found while clearing the customizations for {0}.</p>.
     */
    public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID";
    }
