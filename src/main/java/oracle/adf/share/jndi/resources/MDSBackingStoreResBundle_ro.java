package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Bundle for the _ro suffix, selected by ResourceBundle.getBundle for the ro language. Keys not
 * listed here fall back to the parent bundle for the more general locale.
 */
public class MDSBackingStoreResBundle_ro extends ListResourceBundle {
    /**
     * A public no-argument constructor must exist because ResourceBundle creates this class by
     * reflection.
     */
    public MDSBackingStoreResBundle_ro() {
        super();
    }

    
    /**
     * ListResourceBundle calls this once to build its lookup map. A null key or value anywhere in
     * the table throws NullPointerException then.
     */
    public Object[][] getContents() {
        return _contents;
    }
        
    /**
     * Each message key is paired with a .MSGID key, and that JBO id does not change between
     * locales. Key strings must match the constants declared below. With a repeated key, the later
     * row wins. Translations have to keep the {0} placeholder.
     */
    static final Object[][] _contents ={
        
        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "Excepţie la preluarea obiectului modificabil"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},
        {"COULD_NOT_SAVE_DOCUMENT", "Documentul este învechit. Nu s-a putut salva documentul."},
        {"COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},
        {"CHG_EVENT_FAILED", "Evenimentul de modificare a eşuat pentru obiectul {0}"},
        {"CHG_EVENT_FAILED.MSGID", "JBO-1402"},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "A survenit o excepţie la golirea personalizărilor pentru {0}"},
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
