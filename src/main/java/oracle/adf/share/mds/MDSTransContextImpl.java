/*
 * Holds a transaction's MDSSession and exception in a synchronized map under two fixed keys. Each
 * setter replaces the earlier value and each getter returns null until its setter has run.
 */
package oracle.adf.share.mds;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.mds.core.MDSSession;

public class MDSTransContextImpl implements MDSTransContext {

  /**
   * Every get and put goes through the synchronized wrapper.
   */
  private Map<String, Object> m_transCtxMap =
    Collections.synchronizedMap(new WeakHashMap<String, Object>());
  
  private static String SESSKEY = "oracle.adf.share.mds.mdsession";
  private static String EXCEPKEY = "oracle.adf.share.mds.exception";

  public MDSTransContextImpl() {
  }

  @Override
  public MDSSession getMDSSession() {
    return (MDSSession)m_transCtxMap.get(SESSKEY);
  }

  /**
   * Set the transaction's MDSSession.
   * @param mdsSess - MDSSession of the transaction
   */
  public void setMDSSession(MDSSession mdsSess) {
    m_transCtxMap.put(SESSKEY, mdsSess);
  }

  public void setException(Exception m_excep) {
    m_transCtxMap.put(EXCEPKEY,m_excep);
  }


  @Override
  public Exception getException() {
    return (Exception)m_transCtxMap.get(EXCEPKEY);
  }
}
