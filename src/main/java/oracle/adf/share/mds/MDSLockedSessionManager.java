package oracle.adf.share.mds;

/**
 * Getter and setter pair for one MDSLockedSessionOperations object.
 */
public interface MDSLockedSessionManager {
  /**
   * Sets the MDSLockedSessionOperations object. 
   * @param mSessOper - interface for operating on locked mds session
   */
  void setMDSLockedSessionOperations(MDSLockedSessionOperations mSessOper);
  
  /**
   * Returns the MDSLockedSessionOperations object. 
   * @return MDSLockedSessionOperations object for current instance
   */
  MDSLockedSessionOperations getMDSLockedSessionOperations();
}
