package oracle.adf.share.jndi;

import java.util.Hashtable;

import org.w3c.dom.Document;

/**
 * The store that keeps the documents of a connections context, by URL.
 */
public abstract class DocumentBackingStore {

    /**
     * Sets the store up for the document at the URL. The environment holds what the store needs;
     * the base store needs nothing.
     */
    public void initialize(Hashtable contextEnv, String url) throws Exception {
    }

    /**
     * Releases what the store holds for the document. The base store holds nothing per document.
     * @return true when something was released
     */
    public boolean closeDocument(String url) {
        return false;
    }

    public abstract Document createDocument(String url) throws Exception;

    public abstract boolean documentExists(String url) throws Exception;

    public abstract boolean isReadOnly();

    public abstract Document readDocument(String url) throws Exception;

    public abstract void writeDocument(Document doc, String url) throws Exception;

    public abstract boolean hasChanged(String url);
}
