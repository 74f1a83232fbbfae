package oracle.adf.share;

import java.util.Map;

/**
 * A scope of an ADFContext: a map whose end (invalidation) is told to its listeners.
 */
public interface ADFScope extends Map {
    /**
     * Stores a value that is not meant to outlive the scope in serialized form.
     */
    Object putTransient(Object key, Object value);

    /**
     * Ends the scope: its listeners are told and it is removed from its context.
     */
    void invalidate();

    void addScopeListener(ADFScopeListener listener);

    void removeScopeListener(ADFScopeListener listener);
}
