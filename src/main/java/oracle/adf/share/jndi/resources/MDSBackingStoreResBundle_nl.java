package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Bundle for the _nl suffix, picked by ResourceBundle.getBundle when the locale's language is nl.
 * Keys absent here fall back to the parent bundle for the more general locale.
 */
public class MDSBackingStoreResBundle_nl extends ListResourceBundle {
    /**
     * ResourceBundle instantiates this class reflectively, so the public no-argument constructor
     * must stay.
     */
    public MDSBackingStoreResBundle_nl() {
        super();
    }

    
    /**
     * ListResourceBundle reads this once to fill its lookup map. Any row with a null key or value
     * makes that load fail with NullPointerException.
     */
    public Object[][] getContents() {
        return _contents;
    }
        
    /**
     * Every message key is paired with a .MSGID key whose JBO id matches the other locales. Keys
     * have to equal the String constants declared below. A repeated key lets the later row win.
     * Keep {0} in translated text so the argument still has a place.
     */
    static final Object[][] _contents ={
        
        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "Uitzondering bij het ophalen van muteerbaar object"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},
        {"COULD_NOT_SAVE_DOCUMENT", "Het document is verouderd en kan niet worden opgeslagen."},
        {"COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},
        {"CHG_EVENT_FAILED", "Wijzigingsevent is mislukt voor object {0}."},
        {"CHG_EVENT_FAILED.MSGID", "JBO-1402"},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "Er is een uitzondering aangetroffen bij het wissen van aanpassingen voor {0}."},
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
