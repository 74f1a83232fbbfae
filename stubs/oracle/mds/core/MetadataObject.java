// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

import org.w3c.dom.Document;

/**
 * A document read in a session. A mutable one is written by the session's next flush when it is
 * new or its document was edited.
 */
public class MetadataObject {
    private final MDSSession session;
    final String path;
    final String location;
    private final boolean mutable;
    private Document document;
    private Document saved;
    private long version;
    private boolean isNew;

    MetadataObject(MDSSession session, String path, String location, Document document, boolean mutable,
                   boolean isNew) {
        this.session = session;
        this.path = path;
        this.location = location;
        this.document = document;
        this.mutable = mutable;
        this.isNew = isNew;
        this.version = session.version(path);
        this.saved = mutable ? (Document)document.cloneNode(true) : null;
    }

    public Document getDocument() {
        return document;
    }

    public boolean isMutable() {
        return mutable;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * True when the document was edited since it was read or last flushed.
     */
    public boolean isUpdated() {
        return mutable && !isNew && !document.isEqualNode(saved);
    }

    /**
     * True when another session flushed the document since this object read it.
     */
    public boolean isStale() {
        return !isNew && session.version(path) != version;
    }

    public MOKey getMOKey() {
        return new MOKey(session.file(path).getPath(), version);
    }

    public javax.xml.bind.Element getBean() {
        return new Bean(document.getDocumentElement());
    }

    void flushed(long version) {
        this.version = version;
        isNew = false;
        saved = (Document)document.cloneNode(true);
    }

    void revert() {
        document = (Document)saved.cloneNode(true);
    }

    /**
     * The root element of the document as the object's bean.
     */
    public static class Bean implements javax.xml.bind.Element {
        private final org.w3c.dom.Element element;

        Bean(org.w3c.dom.Element element) {
            this.element = element;
        }

        public org.w3c.dom.Element getElement() {
            return element;
        }
    }
}
