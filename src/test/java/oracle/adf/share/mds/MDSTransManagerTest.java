/*
 * Drives MDSTransManager's static flush control against a file repository in a temporary folder.
 * It covers nested begin and end calls, a client exception set before the flush, the locked
 * session manager and its operations, lock checking, and pushing and popping the manager's
 * context. Recorder logs each flush outcome and is registered once the session exists. Whether a
 * file exists shows whether a change reached the repository.
 */
package oracle.adf.share.mds;

import static oracle.adf.share.TestContexts.document;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.share.ADFContext;
import oracle.adf.share.TestContexts;
import oracle.mds.core.MDSSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MDSTransManagerTest {
    @TempDir
    Path repo;
    private MDSSession session;
    private final Recorder listener = new Recorder();

    static class Recorder extends MDSTransResetListenerImpl {
        final List<String> heard = new ArrayList<>();

        @Override
        public void postFlushException(MDSTransContext ctx) {
            // Records the message and whether the context still held a session, for example
            // "failed: client true".
            heard.add("failed: " + ctx.getException().getMessage() + " " + (ctx.getMDSSession() != null));
        }

        @Override
        public void postSuccessfulFlush(MDSTransContext ctx) {
            heard.add("flushed");
        }
    }

    @BeforeEach
    void openSession() throws Exception {
        ADFContext ctx = TestContexts.current(repo, ADFContext.MDS_REPOSITORY, repo.toString());
        session = (MDSSession)ctx.getMDSSessionAsObject();
        MDSTransManager.addListener(listener);
    }

    @AfterEach
    void clearContext() {
        ADFContext.resetADFContext(null);
    }

    private void create(String name) throws Exception {
        // Creates /name with a root element named after the file, so doc.xml gets <doc/>.
        session.createMetadataObject("/" + name, document("<" + name.replace(".xml", "") + "/>"));
    }

    @Test
    void nestedFlushesWriteOnceAtTheOutermostEnd() throws Exception {
        MDSTransManager.beginFlushCurrentMDSSess();
        // Two begins make a nesting depth of two; only the second, outermost end writes to the
        // repository and notifies the listener.
        MDSTransManager.beginFlushCurrentMDSSess();
        create("doc.xml");
        MDSTransManager.endFlushCurrentMDSSess();
        assertFalse(Files.exists(repo.resolve("doc.xml")));
        assertTrue(listener.heard.isEmpty());

        MDSTransManager.endFlushCurrentMDSSess();
        assertTrue(Files.readString(repo.resolve("doc.xml")).contains("<doc/>"));
        assertEquals(List.of("flushed"), listener.heard);
        assertFalse(session.hasChanges());
    }

    @Test
    void aClientExceptionFailsTheFlushAndCancelsTheChanges() throws Exception {
        Exception client = new IllegalStateException("client");
        // Set before the flush, so the end call rethrows this same exception instead of writing.
        MDSTransManager.setException(client);
        create("doc.xml");
        MDSTransManager.beginFlushCurrentMDSSess();

        assertSame(client, assertThrows(IllegalStateException.class, MDSTransManager::endFlushCurrentMDSSess));
        assertEquals(List.of("failed: client true"), listener.heard);
        // The failed flush cancelled the pending change, so nothing is left to flush and doc.xml
        // was never written.
        assertFalse(session.hasChanges());
        assertFalse(Files.exists(repo.resolve("doc.xml")));

        // The failure does not persist: a later flush of a new change succeeds.
        create("next.xml");
        MDSTransManager.flushChanges(session);
        assertTrue(Files.exists(repo.resolve("next.xml")));
    }

    @Test
    void lockedSessionManagerFlushesCancelsAndResetsTheSession() throws Exception {
        MDSLockedSessionOperations ops = MDSTransManager.registerMDSLockedSessionManager().getMDSLockedSessionOperations();
        // A second registration while one manager is registered throws.
        assertThrows(Exception.class, MDSTransManager::registerMDSLockedSessionManager);

        create("doc.xml");
        assertTrue(ops.isMDSRefreshNeeded());
        ops.flushMDSSessionChanges();
        assertTrue(Files.exists(repo.resolve("doc.xml")));

        create("cancelled.xml");
        ops.cancelMDSSessionChanges();
        create("reset.xml");
        // Cancel drops cancelled.xml and reset drops reset.xml, so the flush below writes neither.
        ops.resetMDSSession();
        assertFalse(ops.isMDSRefreshNeeded());
        MDSTransManager.flushChanges(session);
        assertFalse(Files.exists(repo.resolve("cancelled.xml")));
        assertFalse(Files.exists(repo.resolve("reset.xml")));
    }

    @Test
    void lockCheckKeepsFlushesOffALockedSession() throws Exception {
        MDSLockedSessionManager mgr = MDSTransManager.registerMDSLockedSessionManager();
        ((MDSTransManager)mgr.getMDSLockedSessionOperations()).useLockedMDSSession();
        // With lock checking on and the locked session in use, the ordinary begin and end pair
        // does not write; only the locked operations' flush does.
        MDSTransManager.setLockCheck();
        create("doc.xml");

        MDSTransManager.beginFlushCurrentMDSSess();
        MDSTransManager.endFlushCurrentMDSSess();
        assertFalse(Files.exists(repo.resolve("doc.xml")));

        mgr.getMDSLockedSessionOperations().flushMDSSessionChanges();
        assertTrue(Files.exists(repo.resolve("doc.xml")));
    }

    @Test
    void pushedContextIsRestoredByPop() throws Exception {
        MDSLockedSessionManager mgr = MDSTransManager.registerMDSLockedSessionManager();
        // Pushing saves the current context, including the registered manager, and leaves a fresh
        // one with none registered.
        MDSTransManager.pushAndResetContext();
        assertFalse(MDSTransManager.isLockedSessionManagerRegistered());

        create("doc.xml");
        MDSTransManager.popAndMakeCurrent();
        assertSame(mgr, MDSTransManager.getMDSLockedSessionManager());
        assertTrue(Files.exists(repo.resolve("doc.xml")));

        create("pending.xml");
        // Pushing is refused while the session holds an unflushed change.
        assertThrows(Exception.class, MDSTransManager::pushAndResetContext);
    }
}
