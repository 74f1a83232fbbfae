package oracle.adf.share;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners of each scope in the scope's own data, so that every view of the same
 * scope finds them, and tells them when it is invalidated.
 */
public final class ADFScopeHelper {
    /** The scope key of the scope's listener list. */
    private static final String LISTENERS = "__adf_scope_listeners__";

    private ADFScopeHelper() {
    }

    /**
     * A listener is kept once per scope, however often it is added.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void addScopeListener(ADFScopeListener listener, ADFScope scope) {
        List<ADFScopeListener> list = (List<ADFScopeListener>)scope.get(LISTENERS);
        if (list == null) {
            list = new ArrayList<>();
            scope.putTransient(LISTENERS, list);
        }
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    public static synchronized void removeScopeListener(ADFScopeListener listener, ADFScope scope) {
        List<?> list = (List<?>)scope.get(LISTENERS);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * Tells every listener of the scope, in the order they were added, and forgets them: the scope
     * has ended.
     */
    @SuppressWarnings("unchecked")
    public static void fireScopeInvalidated(String scopeName, ADFScope scope) {
        List<ADFScopeListener> list;
        synchronized (ADFScopeHelper.class) {
            list = (List<ADFScopeListener>)scope.remove(LISTENERS);
        }
        if (list != null) {
            for (ADFScopeListener listener : list) {
                listener.scopeInvalidated(scopeName);
            }
        }
    }
}
