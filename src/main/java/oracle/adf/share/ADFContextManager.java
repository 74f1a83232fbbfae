package oracle.adf.share;

/**
 * Application-wide notices of the ADF runtime.
 */
public final class ADFContextManager {
    /**
     * Application-scope entry that holds the connection objects made by the application's
     * connections contexts.
     */
    public static final String CONNECTIONS_CACHE = "_cache_application_scope_";

    private ADFContextManager() {
    }

    /**
     * Says that the connections of the application changed: the connection objects made from the
     * old references are dropped, so the next lookup makes them from the new ones.
     */
    public static void connectionsFileChanged(String appName) {
        ADFContext.applicationScope(appName).remove(CONNECTIONS_CACHE);
    }
}
