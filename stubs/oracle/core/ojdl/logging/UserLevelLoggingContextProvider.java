// Stand-in for the logging platform (oracle.core.ojdl), which cannot be had here.
package oracle.core.ojdl.logging;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

/**
 * Keeps the logging level of each user and the loggers that per-user levels apply to.
 */
public final class UserLevelLoggingContextProvider {
    private static final Map<String, Level> levels = new ConcurrentHashMap<>();
    private static final Set<String> loggers = ConcurrentHashMap.newKeySet();

    private UserLevelLoggingContextProvider() {
    }

    public static void associateWithLogger(String loggerName) {
        loggers.add(loggerName);
    }

    public static void setUserLevel(String user, Level level) {
        levels.put(user, level);
    }

    /**
     * The user's level, or null when none is set.
     */
    public static Level getUserLevel(String user) {
        return levels.get(user);
    }
}
