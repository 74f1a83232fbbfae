/*
 * Maps the message keys of the metadata repository coordination to their English texts, as a list
 * resource bundle.
 */
package oracle.adf.share.config.resources;

import java.util.ListResourceBundle;

/**
 * Messages of the metadata repository coordination.
 */
public class Messages extends ListResourceBundle {
    public Object[][] getContents() {
        // Hands out the shared array itself, not a copy.
        return contents;
    }

    /**
     * Each row is a key and its text; a {0} in a text, as in MDS_LOCK_SESS_OPER or
     * ADFCONTEXT_SESSOPT_SBOX_ERR, marks where one argument goes.
     */
    static final Object[][] contents = {
        { "MDS_LOCK_SESS_REGISTERED", "A locked MDS session manager is already registered." },
        { "MDS_TRANSMGR_INST", "MDSTransManager is kept per request and cannot be got per session." },
        { "MDS_SESSION_CHANGED", "The current MDS session has changes that are not flushed." },
        { "MDS_LOCK_SESS_OPER", "The operation {0} is not allowed on a locked MDS session." },
        { "ADFCONTEXT_SESSOPT_SBOX_ERR", "The sandbox {0} was not found." },
        { "ADFCONTEXT_SESSOPT_CREATE_ERR", "The MDS session options could not be created." },
        { "MDS_ENTERPRISE_CUSTOMIZATION_WARNING", "The enterprise customization class {0} is in use." },
    };
}
