/*
 * Tests how ADFSessionOptionsFactoryImpl carries a sandbox name from the ADF session scope into
 * MDS session options. Each test builds a file repository with a main document and a copy under
 * mdssys/sandbox/sb1. The tests cover edits landing in the sandbox, an unknown sandbox being
 * refused and cleared, and the stored name following the life of its session object.
 */
package oracle.adf.share.mds;

import static oracle.adf.share.TestContexts.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;
import oracle.adf.share.ADFShareException;
import oracle.adf.share.TestContexts;
import oracle.mds.config.CustConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ADFSessionOptionsFactoryImplTest {
    @TempDir
    Path repo;
    private ADFContext ctx;

    @BeforeEach
    void makeRepository() throws Exception {
        ctx = TestContexts.current(repo, ADFContext.MDS_REPOSITORY, repo.toString());
        write(repo.resolve("doc.xml"), "<main/>");
        write(repo.resolve("mdssys/sandbox/sb1/doc.xml"), "<sandbox/>");
    }

    @AfterEach
    void clearContext() {
        ADFContext.resetADFContext(null);
    }

    @Test
    void sessionWorksInTheSandboxNamedInTheSessionScope() throws Exception {
        ADFSessionOptionsFactoryImpl.setSandboxNameInSession("sb1");
        MDSSession session = (MDSSession)ctx.getMDSSessionAsObject();

        MetadataObject mo = session.getMutableMO(session.getMOReference("/doc.xml"));
        // The root tag shows the read came from the sandbox copy, not from the main document.
        assertEquals("sandbox", mo.getDocument().getDocumentElement().getTagName());
        mo.getDocument().getDocumentElement().setAttribute("edited", "yes");
        session.flushChanges();

        assertTrue(Files.readString(repo.resolve("mdssys/sandbox/sb1/doc.xml")).contains("edited"));
        // The flush wrote only the sandbox file and left the main document unchanged.
        assertFalse(Files.readString(repo.resolve("doc.xml")).contains("edited"));
        assertEquals(IsolationLevel.READ_COMMITTED, session.getIsolationLevel());
    }

    @Test
    void anUnknownSandboxIsRefusedAndForgotten() {
        // The defaults ask for SNAPSHOT; the options built below keep the customization config but
        // report READ_COMMITTED and no version context.
        SessionOptions defaults = new SessionOptions(IsolationLevel.SNAPSHOT, null, CustConfig.NO_CUSTOMIZATIONS);
        ADFSessionOptionsFactoryImpl factory = new ADFSessionOptionsFactoryImpl();
        ADFSessionOptionsFactoryImpl.setSandboxNameInSession("missing");

        // The first call fails on the unknown name and also removes it from the session, so the
        // second call succeeds with no sandbox.
        assertThrows(ADFShareException.class, () -> factory.createSessionOptions(defaults));
        assertNull(ADFSessionOptionsFactoryImpl.getSandboxNameFromSession());
        SessionOptions options = factory.createSessionOptions(defaults);
        assertNull(options.getVersionContext());
        assertEquals(IsolationLevel.READ_COMMITTED, options.getIsolationLevel());
        assertEquals(CustConfig.NO_CUSTOMIZATIONS, options.getCustConfig());
    }

    @Test
    void theSandboxNameLivesAsLongAsTheSession() throws Exception {
        Object session = new Object();
        ADFContext.initADFContext(null, session, null, null);
        ADFSessionOptionsFactoryImpl.setSandboxNameInSession("sb1");
        // Initializing again with the same session object finds the name again, so the name is
        // kept with that object rather than with one context.
        ADFContext.initADFContext(null, session, null, null);
        assertEquals("sb1", ADFSessionOptionsFactoryImpl.getSandboxNameFromSession());

        ADFSessionOptionsFactoryImpl.setSandboxNameInSession("sb2");
        ((ADFScope)ADFContext.getCurrent().getSessionScope()).invalidate();
        ADFContext.initADFContext(null, session, null, null);
        assertTrue(ADFContext.getCurrent().getSessionScope().isEmpty());

        // The weak reference shows that nothing the context or factory keeps holds on to the
        // session object once the test drops it and resets the context.
        WeakReference<Object> dropped = new WeakReference<>(session);
        session = null;
        ADFContext.resetADFContext(null);
        // System.gc is only a request, so the loop retries up to 100 times with 10 ms pauses,
        // about one second at most, before asserting.
        for (int i = 0; i < 100 && dropped.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(dropped.get());
    }
}
