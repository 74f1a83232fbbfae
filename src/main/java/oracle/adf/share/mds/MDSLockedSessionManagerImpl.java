package oracle.adf.share.mds;

/**
 * Holds the MDSLockedSessionOperations for a locked MDS session.
 */

public class MDSLockedSessionManagerImpl implements MDSLockedSessionManager {

  /**
   * Null until set. Each set replaces the previous value, and null is accepted.
   */
  private MDSLockedSessionOperations m_sessOper;

  public MDSLockedSessionManagerImpl() {
  }


  /**
   * Sets the MDSLockedSessionOperations. 
   * @param mSessOper - an implementation of the MDSLockedSessionOperations
   * interface
   */
  @Override
  public void setMDSLockedSessionOperations(MDSLockedSessionOperations mSessOper) {
    m_sessOper=mSessOper;
  }
  
  
  /**
   * Returns the MDSLockedSessionOperations.
   * @return the cached MDSLockedSessionOperations object
   */
  @Override
  public MDSLockedSessionOperations getMDSLockedSessionOperations() {
    return m_sessOper;
  }
}
