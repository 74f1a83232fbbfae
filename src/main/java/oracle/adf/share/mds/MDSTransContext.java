package oracle.adf.share.mds;

import oracle.mds.core.MDSSession;

/**
 * Read-only view. Setters exist only on MDSTransContextImpl.
 */
public interface MDSTransContext {  
  
  /**
   * Returns the transaction's MDSSession.
   * @return the MDSSession object
   */
  MDSSession getMDSSession();

  /**
   * Returns the exception recorded for the transaction.
   * @return Exception 
   */
  Exception getException();
  
}
