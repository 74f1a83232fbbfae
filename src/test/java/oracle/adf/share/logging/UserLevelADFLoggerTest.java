/*
 * Exercises UserLevelADFLogger against sign-ins backed by platform data in a temporary folder. It
 * covers the logged-in user id, per-user levels, records sent through the JDK logger of the same
 * name, and selective tracing driven by system properties. The after-each step resets the ADF
 * context and clears the three JVM-wide properties the tests set, so they do not leak into later
 * tests.
 */
package oracle.adf.share.logging;

import static oracle.adf.share.TestContexts.as;
import static oracle.adf.share.TestContexts.platformData;
import static oracle.adf.share.TestContexts.signIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.security.auth.Subject;

import oracle.adf.share.ADFContext;
import oracle.as.management.tracing.impl.TracingController;
import oracle.security.jps.PlatformData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UserLevelADFLoggerTest {
    @TempDir
    Path dir;

    @AfterEach
    void clear() {
        ADFContext.resetADFContext(null);
        System.clearProperty(PlatformData.FILE);
        System.clearProperty(TracingController.TRACES);
        System.clearProperty(TracingController.LOGGERS);
    }

    @Test
    void perUserLevelsFollowTheLoggedInUser() throws Exception {
        platformData(dir, "user.ann.password=pw");
        Subject ann = signIn("ann", "pw");
        assertEquals("ann", as(ann, UserLevelADFLogger::getLoggedInUserId));
        // Outside the as call no subject is in effect, so the id falls back to the anonymous
        // marker.
        assertEquals("<anonymous>", UserLevelADFLogger.getLoggedInUserId());

        UserLevelADFLogger.setUserLoggingLevel("ann", Level.FINE);
        assertEquals(Level.FINE, UserLevelADFLogger.getUserLoggingLevel("ann"));
        assertFalse(UserLevelADFLogger.isInfo("ann"));
        assertFalse(UserLevelADFLogger.isInfo("carl"));
        assertFalse(as(ann, UserLevelADFLogger::IsUserLevelLoggingEnabled));
        // Setting a level alone left user-level logging off, as the line above expects; this
        // one-argument call is what turns it on for that user.
        UserLevelADFLogger.setUserLoggingLevel("ann");
        assertTrue(as(ann, UserLevelADFLogger::IsUserLevelLoggingEnabled));
        // The enabled state follows the signed-in user, so a call with no subject still reports it
        // off.
        assertFalse(UserLevelADFLogger.IsUserLevelLoggingEnabled());
    }

    @Test
    void infoMessagesGoThroughTheUserLevelLogger() {
        List<LogRecord> records = new ArrayList<>();
        // A collecting handler on the named JDK logger shows exactly what the ADF logger publishes
        // under that name.
        Logger.getLogger("user.level.test").addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
        UserLevelADFLogger.createADFLogger("user.level.test").info("hello");
        assertEquals(1, records.size());
        assertEquals("hello", records.get(0).getMessage());
        assertEquals(Level.INFO, records.get(0).getLevel());
        // The expected source class is UserLevelADFLogger rather than the test that called info.
        assertEquals(UserLevelADFLogger.class.getName(), records.get(0).getSourceClassName());
        // The cast selects the Class overload, and a null class is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> UserLevelADFLogger.createADFLogger((Class)null));
    }

    @Test
    void selectiveTracingNeedsATraceOfTheUserAndAnEnabledLogger() {
        UserLevelADFLogger logger = UserLevelADFLogger.createADFLogger(UserLevelADFLoggerTest.class);
        assertFalse(logger.IsLoggingEnabledBySelectiveTracing("ann", "traced"));
        // Tracing needs both a trace entry naming the user and the logger name listed; each of the
        // two checks below drops one of these conditions.
        System.setProperty(TracingController.TRACES, "ECID=1,USER_ID=ann");
        System.setProperty(TracingController.LOGGERS, "traced");
        assertTrue(logger.IsLoggingEnabledBySelectiveTracing("ann", "traced"));
        assertFalse(logger.IsLoggingEnabledBySelectiveTracing("bob", "traced"));
        assertFalse(logger.IsLoggingEnabledBySelectiveTracing("ann", "other"));
    }
}
