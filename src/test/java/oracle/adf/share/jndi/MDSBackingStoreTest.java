/*
 * Tests MDSBackingStore, which reads and writes JNDI connection documents through MDS. Before each
 * test the current context points the MDS repository at a temporary folder holding an empty
 * References document, and after each test the context is reset. The tests cover writing bound
 * references, creating and reading documents in a private session, a read-only store, staleness
 * after another session flushes, and removing customization layers.
 */
package oracle.adf.share.jndi;

import static oracle.adf.share.TestContexts.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;

import oracle.adf.share.ADFContext;
import oracle.adf.share.TestContexts;
import oracle.adf.share.config.SiteCC;
import oracle.adf.share.connection.jmx.JMXConnection;
import oracle.mds.config.CustConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

class MDSBackingStoreTest {
    /**
     * A path relative to the repository, which tests pass both bare and with a leading slash.
     */
    private static final String CONNECTIONS = "META-INF/connections.xml";

    @TempDir
    Path repo;

    @BeforeEach
    void makeRepository() throws Exception {
        TestContexts.current(repo, ADFContext.MDS_REPOSITORY, repo.toString());
        write(repo.resolve(CONNECTIONS), "<References/>");
    }

    @AfterEach
    void clearContext() {
        ADFContext.resetADFContext(null);
    }

    /**
     * Settings are given as name and value pairs that fill a raw Hashtable, the JNDI environment
     * passed to initialize along with the document path.
     */
    private MDSBackingStore store(String url, Object... settings) throws Exception {
        Hashtable env = new Hashtable();
        for (int i = 0; i < settings.length; i += 2) {
            env.put(settings[i], settings[i + 1]);
        }
        MDSBackingStore store = new MDSBackingStore();
        store.initialize(env, url);
        return store;
    }

    private static JMXConnection connection(String host) {
        JMXConnection conn = new JMXConnection();
        conn.setHost(host);
        conn.setUser("admin");
        // This password must not reach the written XML, and the first test checks that s3cret is
        // absent from the file.
        conn.setPassword("s3cret".toCharArray());
        return conn;
    }

    /** Another session of the repository replaces the document's root attribute. */
    private void changeInAnotherSession(String path) throws Exception {
        // A second READ_COMMITTED session without customizations, whose flush is a change the
        // store under test did not make.
        MDSSession other = MDSInstance.getInstance(repo.toFile()).createSession(
            new SessionOptions(IsolationLevel.READ_COMMITTED, null, CustConfig.NO_CUSTOMIZATIONS), null);
        MetadataObject mo = other.getMutableMO(other.getMOReference(path));
        mo.getDocument().getDocumentElement().setAttribute("changed", "yes");
        other.flushChanges();
    }

    @Test
    void referencesBoundInTheContextAreWrittenToTheConnectionsDocument() throws Exception {
        // The store receives this context through the environment and writes its bindings into the
        // document.
        ContextImpl context = new ContextImpl(null, false, null);
        MDSBackingStore store = store(CONNECTIONS, "oracle.adf.share.jndi.context", context,
                                      "java.naming.provider.url", "mds");
        Path file = repo.resolve(CONNECTIONS);
        Document doc = store.readDocument(CONNECTIONS);

        // Each binding change is followed by writeDocument and a fresh read of the file, because
        // the file reflects bindings only once written.
        context.bind("jmx", connection("host1"));
        store.writeDocument(doc, CONNECTIONS);
        String xml = Files.readString(file);
        assertTrue(xml.contains("<Reference className=\"" + JMXConnection.class.getName() + "\""));
        assertTrue(xml.contains("name=\"jmx\""));
        assertTrue(xml.contains("addrType=\"host\">host1<"));
        assertFalse(xml.contains("s3cret"));

        // rebind replaces the reference, so only host2 remains.
        context.rebind("jmx", connection("host2"));
        store.writeDocument(doc, CONNECTIONS);
        xml = Files.readString(file);
        assertTrue(xml.contains(">host2<") && !xml.contains(">host1<"));

        // rename keeps the reference but moves it to the new name.
        context.rename("jmx", "jmx2");
        store.writeDocument(doc, CONNECTIONS);
        xml = Files.readString(file);
        assertTrue(xml.contains("name=\"jmx2\"") && !xml.contains("name=\"jmx\""));

        // After unbind no Reference element is left in the file.
        context.unbind("jmx2");
        store.writeDocument(doc, CONNECTIONS);
        assertFalse(Files.readString(file).contains("Reference "));
    }

    @Test
    void documentsAreCreatedReadAndWrittenInAPrivateSession() throws Exception {
        // doCreateSession set to true gives the store its own MDS session.
        MDSBackingStore store = store("/new.xml", "oracle.adf.share.jndi.DocumentBackingStore.doCreateSession", "true");
        assertFalse(store.isReadOnly());
        assertFalse(store.documentExists("/new.xml"));

        Document doc = store.createDocument("/new.xml");
        doc.appendChild(doc.createElement("fresh"));
        store.writeDocument(doc, "/new.xml");
        assertTrue(Files.readString(repo.resolve("new.xml")).contains("<fresh/>"));
        // documentExists finds the document with or without a leading slash, and createDocument on
        // an existing path returns null.
        assertTrue(store.documentExists("new.xml"));
        assertNull(store.createDocument("/new.xml"));

        Document read = store.readDocument("/new.xml");
        read.getDocumentElement().setAttribute("edited", "yes");
        // clearSession drops the unsaved edit, so the next read returns the document as written,
        // without the edited attribute.
        store.clearSession();
        assertFalse(store.readDocument("/new.xml").getDocumentElement().hasAttribute("edited"));
        // The MO bean reflects the last document read, whose root element is fresh.
        assertEquals("fresh", ((oracle.mds.core.MetadataObject.Bean)store.getMOBean()).getElement().getTagName());
    }

    @Test
    void aStoreFlaggedReadOnlyRefusesToCreateAndSeesChangesByKey() throws Exception {
        // With isReadOnly set to true the store reports itself read-only and createDocument
        // returns null.
        MDSBackingStore store = store(CONNECTIONS, "oracle.adf.share.jndi.DocumentBackingStore.isReadOnly", "true");
        assertTrue(store.isReadOnly());
        assertNull(store.createDocument("/other.xml"));

        store.readDocument(CONNECTIONS);
        // Reading sets a key, and hasChanged stays false until another session flushes the same
        // document.
        assertNotNull(store.getMOKey());
        assertFalse(store.hasChanged(CONNECTIONS));
        changeInAnotherSession("/" + CONNECTIONS);
        assertTrue(store.hasChanged(CONNECTIONS));
    }

    @Test
    void aWritableStoreSeesAnotherSessionsFlushAsStale() throws Exception {
        MDSBackingStore store = store(CONNECTIONS);
        store.readDocument(CONNECTIONS);
        assertFalse(store.hasChanged(CONNECTIONS));

        changeInAnotherSession("/" + CONNECTIONS);
        assertTrue(store.hasChanged(CONNECTIONS));
        // A new read returns the content flushed by the other session.
        assertEquals("yes", store.readDocument(CONNECTIONS).getDocumentElement().getAttribute("changed"));
    }

    @Test
    void clearCustomizationsRemovesTheLayers() throws Exception {
        // A site layer file mirrors the base path, and naming SiteCC as the customization class
        // makes reads include it, so the root shows site=yes.
        Path layer = repo.resolve("mdssys/cust/site/site/" + CONNECTIONS);
        write(layer, "<References site=\"yes\"/>");
        TestContexts.current(repo, ADFContext.MDS_REPOSITORY, repo.toString(),
                             ADFContext.CUSTOMIZATION_CLASSES, SiteCC.class.getName());
        MDSBackingStore store = store(CONNECTIONS);
        assertEquals("yes", store.readDocument(CONNECTIONS).getDocumentElement().getAttribute("site"));

        // clearCustomizations deletes the layer file and keeps the base document.
        store.clearCustomizations();
        assertFalse(Files.exists(layer));
        assertTrue(Files.exists(repo.resolve(CONNECTIONS)));
    }
}
