package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Bundle for the _pt_BR suffix, picked by ResourceBundle.getBundle for Brazilian Portuguese. A key
 * missing here is looked up in the _pt bundle next, then in the base bundle.
 */
public class MDSBackingStoreResBundle_pt_BR extends ListResourceBundle {
    /**
     * ResourceBundle instantiates this class reflectively, so it needs this public no-argument
     * constructor.
     */
    public MDSBackingStoreResBundle_pt_BR() {
        super();
    }

    
    /**
     * ListResourceBundle reads this once to fill its lookup map. Any null key or value in the rows
     * causes NullPointerException during that load.
     */
    public Object[][] getContents() {
        return _contents;
    }
        
    /**
     * Every message key has a .MSGID partner whose JBO id is the same as in the other locales.
     * Keys must equal the String constants below. A duplicated key leaves the later row in effect.
     * The {0} placeholder must stay in translated text.
     */
    static final Object[][] _contents ={
        
        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "Exceção ao obter objeto mutável"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},
        {"COULD_NOT_SAVE_DOCUMENT", "Documento desatualizado. Não foi possível salvar o documento."},
        {"COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},
        {"CHG_EVENT_FAILED", "A alteração do evento falhou para o Objeto {0}"},
        {"CHG_EVENT_FAILED.MSGID", "JBO-1402"},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "Uma exceção foi encontrada ao limpar as personalizações para {0}"},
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
