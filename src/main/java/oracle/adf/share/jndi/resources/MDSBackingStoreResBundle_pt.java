package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Bundle for the _pt suffix, found by ResourceBundle.getBundle for the pt language. It is also the
 * parent of the _pt_BR bundle, so keys missing there resolve here first.
 */
public class MDSBackingStoreResBundle_pt extends ListResourceBundle {
    /**
     * The public no-argument constructor is required because ResourceBundle creates this class
     * reflectively.
     */
    public MDSBackingStoreResBundle_pt() {
        super();
    }

    
    /**
     * ListResourceBundle reads this table once to build its map. A null key or value in the table
     * makes that load throw NullPointerException.
     */
    public Object[][] getContents() {
        return _contents;
    }
        
    /**
     * Message keys are paired with .MSGID keys that carry the same JBO id in every locale. Keys
     * must match the constants below, and a repeated key lets the later row win. Keep {0} in the
     * text so the argument still fits.
     */
    static final Object[][] _contents ={
        
        {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "Exceção na obtenção do objeto mutável"},
        {"EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},
        {"COULD_NOT_SAVE_DOCUMENT", "O documento está desatualizado. Não foi possível gravar o documento."},
        {"COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},
        {"CHG_EVENT_FAILED", "Falha no evento de alteração do Objeto {0}"},
        {"CHG_EVENT_FAILED.MSGID", "JBO-1402"},
        {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "Foi encontrada uma exceção na limpeza das personalizações de {0}"},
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
