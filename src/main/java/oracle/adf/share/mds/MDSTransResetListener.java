package oracle.adf.share.mds;

// listener notified after a flush of the MDS session succeeded or failed
public interface MDSTransResetListener {
    /**
     * Called after a failed flush; the context carries the session and exception.
     */
    void postFlushException(MDSTransContext ctx);
 
    Object getClientContext();
 
    /**
     * Called after a successful flush.
     */
    void postSuccessfulFlush(MDSTransContext ctx);
 
}
