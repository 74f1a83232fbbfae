package oracle.adf.share;

/**
 * Told when a scope it listens to is invalidated.
 */
public interface ADFScopeListener {
    void scopeInvalidated(String scopeName);
}
