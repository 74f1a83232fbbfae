package oracle.adf.share;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the listeners of each scope, by the scope's identity, and tells them when it is
 * invalidated.
 */
public final class ADFScopeHelper {
    private static final Map<ADFScope, List<ADFScopeListener>> listeners = new IdentityHashMap<>();

    private ADFScopeHelper() {
    }

    /**
     * A listener is kept once per scope, however often it is added.
     */
    public static synchronized void addScopeListener(ADFScopeListener listener, ADFScope scope) {
        List<ADFScopeListener> list = listeners.computeIfAbsent(scope, s -> new ArrayList<>());
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    public static synchronized void removeScopeListener(ADFScopeListener listener, ADFScope scope) {
        List<ADFScopeListener> list = listeners.get(scope);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * Tells every listener of the scope, in the order they were added, and forgets them: the scope
     * has ended.
     */
    public static void fireScopeInvalidated(String scopeName, ADFScope scope) {
        List<ADFScopeListener> list;
        synchronized (ADFScopeHelper.class) {
            list = listeners.remove(scope);
        }
        if (list != null) {
            for (ADFScopeListener listener : list) {
                listener.scopeInvalidated(scopeName);
            }
        }
    }
}
