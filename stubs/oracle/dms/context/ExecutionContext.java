// Stand-in for the logging platform (oracle.dms), which cannot be had here.
package oracle.dms.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values that travel with the work of a thread.
 */
public class ExecutionContext {
    private static final ThreadLocal<ExecutionContext> current = ThreadLocal.withInitial(ExecutionContext::new);

    private final Map<String, String> values = new ConcurrentHashMap<>();

    /**
     * The thread's context.
     */
    public static ExecutionContext get() {
        return current.get();
    }

    public void setValue(String name, String value) {
        values.put(name, value);
    }
}
