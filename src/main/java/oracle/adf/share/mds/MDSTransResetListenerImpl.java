package oracle.adf.share.mds;

/**
 * Base listener holding an arbitrary client context. Subclasses supply both flush callbacks.
 */
public abstract class MDSTransResetListenerImpl implements MDSTransResetListener {

    private Object  m_clientContext;

    /**
     *  Called when the flush fails. The MDSTransContext gives access
     *  to the MDSSession and the exception of the flush.
     */
    @Override
    public abstract void postFlushException(MDSTransContext ctx);

    /**
     * @return Client context set on this listener.  
     */
    @Override
    public Object getClientContext() {
        return m_clientContext;
    }

    /**
     * Stores any object, including null, to be returned by getClientContext.
     */
    public void setClientContext(Object clientContext) {
        m_clientContext = clientContext;
    }
 
    @Override
    public abstract void postSuccessfulFlush(MDSTransContext ctx);
}
