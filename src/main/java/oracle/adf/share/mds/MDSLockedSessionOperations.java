package oracle.adf.share.mds;

/**
 * Operations on a locked MDS session.
 **/


public interface MDSLockedSessionOperations {
  /**
   * for getting the status if an MDS refresh is needed
   * @return true if an MDS refresh is needed
   */
  boolean isMDSRefreshNeeded();
  
  /**
   * flush MDSSession changes
   */
  void flushMDSSessionChanges() throws Exception;
  
  /**
   * reset MDS session information.
   */
  public void resetMDSSession();
  
  /**
   * cancel (rollback) all changes in the current MDSSession.
   */
  public void cancelMDSSessionChanges() ;
  
}
