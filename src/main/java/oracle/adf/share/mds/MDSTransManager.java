/*
 * Coordinates when the current ADF request's MDS session writes its changes. One MDSTransManager
 * per request is kept in the request scope, created on first lookup, and the static methods act on
 * that instance. Callers bracket nested work with beginFlushCurrentMDSSess and
 * endFlushCurrentMDSSess. A counter tracks the nesting depth, and changes are flushed only when it
 * drops to zero or below. Each flush then tells the registered reset listeners of success or
 * failure and clears the counter, any stored client exception and the listeners. A registered
 * locked session manager drives flush, reset and cancel through the MDSLockedSessionOperations
 * callbacks, which pass the session lock object to MDS.
 */
package oracle.adf.share.mds;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.adf.share.ADFContext;
import oracle.adf.share.MDSAppContextStack;
import oracle.adf.share.common.util.ADFPropertiesUtil;
import oracle.adf.share.config.resources.Messages;
import oracle.adf.share.logging.ADFLogger;
import oracle.mds.config.CustConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSSession;
import oracle.mds.core.SessionOptions;
import oracle.mds.core.ValidationType;

public class MDSTransManager implements MDSLockedSessionOperations {

    /**
     * Nesting depth of begin/end flush calls. beginFlushCurrentMDSSess adds one,
     * endFlushWithSessInternal subtracts one, and reset puts it back to 0. A value of 0 or less
     * means the next end is the final flush, so it can go negative when ends outnumber begins.
     */
    private Integer m_flushCounter;
    /**
     * Keyed by listener class name, so adding a second listener of the same class replaces the
     * first. The LinkedHashMap keeps insertion order, and notifyListenersInst walks that order in
     * reverse.
     */
    transient Map<String, MDSTransResetListener> m_listeners;

    /**
     * Single-element arrays handed to MDSSession.flushChanges; NO_VALIDATION is chosen only when
     * the mdsvalidationoff system property is present.
     */
    private static final ValidationType[] NO_VALIDATION = {ValidationType.NO_VALIDATION};
    private static final ValidationType[] ALL_VALIDATION = {ValidationType.ALL_VALIDATION};
    
    //for client exception pass on
    private Exception m_rte;
    /**
     * No shown method assigns this after initialisation, since the setters are empty, so
     * isSingleFlush reports true.
     */
    private static boolean SINGLEFLUSH = true;
    /**
     * Static, yet reassigned by every constructor from the mdsvalidationoff property, so it
     * reflects the property at the latest construction and applies to all managers.
     */
    private static boolean MDSNOVALID = false;
    private boolean m_singleFlush = SINGLEFLUSH;
    // Lock object of the session.
    private Object m_sessionLock = null;
    //Whether this transaction is executing under a locked (transacted session) or
    //non-transacted mds session
    private boolean m_sessionLockEnabled = false;
    /** 
     * Debug flag (system property mdstrans.unlockedsession) that disables the session lock.
     */
    private static boolean unlockSessionFlag = false;

    /**
     * Set once per manager by registerMDSLockedSessionManagerInst; a second registration on the
     * same request's manager is refused.
     */
    private MDSLockedSessionManager m_sessMgr;
    // property: mdstrans.lockcheck - indicates MDSTransaction should enforce
    // locked sessions
    private boolean m_lockCheck = false;

    /**
     * Reads three system properties on each construction, where only their presence counts. If
     * reading throws, the fields not yet assigned keep their previous values and a warning is
     * logged.
     */
    public MDSTransManager() {
        try {
            m_flushCounter = new Integer(0);
            m_listeners = new LinkedHashMap();
            unlockSessionFlag = ADFPropertiesUtil.getSystemProperty("mdstrans.unlockedsession") != null;
            m_lockCheck = ADFPropertiesUtil.getSystemProperty("mdstrans.lockcheck") != null;
            MDSNOVALID =
                    ADFPropertiesUtil.getSystemProperty("mdsvalidationoff") != null;
        } catch (Exception ex) {
            _LOG.warning("Error reading MDSTransManager flags. Default values will be used ", ex); 
        }
    }

    /**
     * Registers a default MDSLockedSessionManager implementation.
     * @return the registered session manager
     * @throws Exception if a MDSLockedSessionManager is already registered
     */
    public static MDSLockedSessionManager registerMDSLockedSessionManager()
    throws Exception {
        // A new MDSLockedSessionManagerImpl is built on every call, even though registration fails
        // when the request's manager already has one.
        return registerMDSLockedSessionManager(new MDSLockedSessionManagerImpl());
    }

    /**
     * Registers the given locked session manager with the current MDSTransManager,
     * which is handed to it as its MDSLockedSessionOperations.
     *
     * @param sessMgrs the locked session manager to register
     * @return the registered session manager
     * @throws Exception if a MDSLockedSessionManager is already registered
     */
    public static MDSLockedSessionManager registerMDSLockedSessionManager(MDSLockedSessionManager sessMgrs)
    throws Exception {
        // The lookup creates and stores a manager in the request scope if there is none yet, so
        // registration never needs a prior setup call.
        MDSTransManager lMDSTransManager = MDSTransManager.getMDSTransManagerForSessionInternal();
        return lMDSTransManager.registerMDSLockedSessionManagerInst(sessMgrs);
    }


    /**
     * Synchronized so that two threads sharing this request's manager cannot both pass the
     * registration check. Reached from the static method, the check resolves to this same
     * instance.
     */
    private synchronized MDSLockedSessionManager registerMDSLockedSessionManagerInst(MDSLockedSessionManager sessMgr)
    throws Exception {
        // do not allow any unwanted changes.
        if (isLockedSessionManagerRegistered()) {
            throw new Exception(_resBundle.getString("MDS_LOCK_SESS_REGISTERED"));
        }
        m_sessMgr = sessMgr;
        // Hands this manager back to the session manager, so its callbacks for refresh check,
        // flush, reset and cancel reach this instance.
        m_sessMgr.setMDSLockedSessionOperations(this);
        return m_sessMgr;
    }

    /**
     * 
     * @return MDSLockedSessionManager 
     * @see MDSLockedSessionManager for client call-back APIs
     */
    public static MDSLockedSessionManager getMDSLockedSessionManager() {
        MDSTransManager lMDSTransManager = MDSTransManager.getMDSTransManagerForSessionInternal();
        return lMDSTransManager.getMDSLockedSessionManagerInst();
    }

    private MDSLockedSessionManager getMDSLockedSessionManagerInst() {
        return m_sessMgr;
    }

    public static boolean isLockedSessionManagerRegistered() {
        MDSTransManager lMDSTransManager = MDSTransManager.getMDSTransManagerForSessionInternal();
        return lMDSTransManager.isLockedSessionManagerRegisteredInst();
    }

    private boolean isLockedSessionManagerRegisteredInst() {
        return m_sessMgr != null;
    }

    // MDSLockedSessionOperations API  
    @Override
    public boolean isMDSRefreshNeeded() {
        // True when the current session has unflushed changes. getCurrentMDSSession throws a
        // RuntimeException when there is no ADFContext or no session.
        return MDSTransManager.isMDSRefreshNeeded(getCurrentMDSSession());
    }

    // MDSLockedSessionOperations API
    @Override
    public void flushMDSSessionChanges()
    throws Exception {
        // Calls finalFlushChangesInternal directly, bypassing checkLockedOperation, so a locked
        // session manager can flush even when lock checking would refuse finalFlushChanges.
        MDSTransManager.finalFlushChangesInternal(getCurrentMDSSession());
    }

    // MDSLockedSessionOperations API
    @Override
    public void resetMDSSession() {
        MDSSession mdsSess = getCurrentMDSSession();
        if (mdsSess != null) {
            // The lock passed is null while the mdstrans.unlockedsession debug flag is set.
            mdsSess.reset(getSessionLock());
        }
    }

    // MDSLockedSessionOperations API
    @Override
    public void cancelMDSSessionChanges() {
        cancelMDSSessionChangesInternal();
    }

    /**
     * Marks the session of this transaction as locked.
     */
    public void useLockedMDSSession() {
        // A one-way switch: no shown method sets the flag back to false.
        m_sessionLockEnabled = true;
    }

    /**
     * Use this method to identify if the current transaction is transacted or shared.
     * @return Boolean, whether the session of this transaction is marked as locked.
     */
    public boolean isMDSSessionLocked() {
        // Returns the raw flag, unlike isLockedMDSSession, which also honours the unlocked-session
        // debug flag.
        return m_sessionLockEnabled;
    }

    /**
     * Internal API to check whether the current session is transacted(Locked) or not.
     * Always false when the unlocked session debug flag is set.
     * 
     * @return Boolean whether the current session is locked/transacted or not.
     */
    protected boolean isLockedMDSSession() {
        // allow debug code for unlocking session
        if (unlockSessionFlag) {
            return false;
        } else {
            return m_sessionLockEnabled;
        }
    }

    protected void setSessionLock(Object sessLock) {
        m_sessionLock = sessLock;
    }

    protected Object getSessionLock() {
        // allow debug code for unlocking session
        if (unlockSessionFlag) {
            return null;
        } else {
            return m_sessionLock;
        }
    }

    /**
     * The result comes only from the current session's manager, as computed by
     * isFinalFlushCurrentMDSSess.
     */
    public static boolean isFinalFlush(MDSSession mdsSess) {
        return MDSTransManager.isFinalFlushCurrentMDSSess();
    }

    @Deprecated
    public boolean getSingleFlushFlag() {
        return m_singleFlush;
    }

    @Deprecated
    public static boolean getSingleFlushFlagGlobal() {
        return SINGLEFLUSH;
    }

    @Deprecated
    public void setSingleFlushFlag(boolean flag) {
    }

    /**
     * 
     * @param flag 
     * @deprecated has no effect
     */
    @Deprecated
    public static synchronized void setSingleFlushFlagGlobal(boolean flag) {
    }

    /**
     * Because isRightIsolationLevel returns true and getCurrentMDSSession throws rather than
     * return null, the result is whether the counter is 0 or less. For example, after two begins
     * and one end the counter is 1, giving false; after the second end it is 0, giving true. If
     * single flush were off, every flush would count as final.
     */
    public static boolean isFinalFlushCurrentMDSSess() {
        boolean finalFlush = true;
        MDSSession mdsSess = MDSTransManager.getCurrentMDSSession();
        MDSTransManager mdsTrans = MDSTransManager.getMDSTransManagerForSessionInternal();

        if (MDSTransManager.isRightIsolationLevel(mdsSess)) {
            finalFlush = false;
            if (mdsSess != null) {
                Integer cntr = mdsTrans.getCounter();
                // A null counter leaves finalFlush false.
                if (cntr != null) {
                    finalFlush = cntr.intValue() <= 0;
                }
            }
        }

        if (isSingleFlush()) {
            _LOG.config("singleflush is enabled"); 
            return finalFlush;
        } else {
            _LOG.config("singleflush is disabled");
            return true;
        }
    }

    public static void beginFlush(MDSSession mdsSess) {
        // increment counter
        MDSTransManager.beginFlushCurrentMDSSess();
    }

    /**
     * Must be matched by an end call. An unmatched begin keeps the count above zero, so later ends
     * are not final until reset sets it back to 0.
     */
    public static void beginFlushCurrentMDSSess() {
        if (MDSTransManager.isRightIsolationLevel(MDSTransManager.getCurrentMDSSession())) {
            changeCounter(1);
        }
    }
    

    /**
     * Both failure cases throw the same RuntimeException message, and the distinct log lines are
     * the only way to tell them apart.
     */
    public static MDSSession getCurrentMDSSession() {
        ADFContext adfc = ADFContext.getCurrent();
        if (adfc == null) {
            _LOG.severe("Current ADFContext is null");
            throw new RuntimeException("CURRENT_INSTANCE_NULL");
        }
        MDSSession mdsess = (MDSSession)adfc.getMDSSessionAsObject();
        if (mdsess == null) { 
            _LOG.warning("ADFContext returned null MDSSession");
            throw new RuntimeException("CURRENT_INSTANCE_NULL");
        }
        return mdsess;
    }

    /**
    * Always returns true.
    */
    public static boolean isRightIsolationLevel(MDSSession mdsSess) {
        return true;
    }
    /**
     * Walks session, options and customisation config; a null anywhere along that chain gives
     * false. The result is true only when the config equals NO_CUSTOMIZATIONS.
     */
    public static boolean isMDSNoCustEnabled(MDSSession mdsSess) {
        boolean noCust = false;
        if (mdsSess != null) {
            SessionOptions sessOpt = mdsSess.getSessionOptions();
            if (sessOpt != null) {
                CustConfig custConf = sessOpt.getCustConfig();
                if (custConf != null) {
                    noCust = custConf.equals(CustConfig.NO_CUSTOMIZATIONS);
                }
            }
        }
        return noCust;
    }

    public static void endFlush(MDSSession mdsSess)
    throws Exception {
        MDSTransManager.endFlushCurrentMDSSess();
    }

    /**
     * Decrements first, then asks whether this end is final. A counter of 1 becomes 0 and the
     * changes are flushed; a counter of 2 becomes 1 and the flush is left to the outer end.
     */
    private static void endFlushWithSessInternal(MDSSession mdsSess)
    throws Exception {
        boolean flushChanges = true;

        if (MDSTransManager.isRightIsolationLevel(mdsSess)) {
            MDSTransManager.changeCounter(-1);
            flushChanges = MDSTransManager.isFinalFlush(mdsSess);
        }

        if (flushChanges) {
            MDSTransManager.flushChangesInternal(mdsSess);
        }
    }

    public static void endFlushCurrentMDSSess()
    throws Exception {
        // When lock checking is on and the session is locked, the end is skipped with only a
        // warning: the counter is not decremented and nothing is thrown.
        if (MDSTransManager.checkLockedOperation("endFlushCurrentMDSSess")) {
            MDSTransManager.endFlushWithSessInternal(MDSTransManager.getCurrentMDSSession());
        }
    }

    private static void changeCounter(int diff) {
        MDSTransManager mdsTrans = MDSTransManager.getMDSTransManagerForSessionInternal();
        Integer cntr = mdsTrans.getCounter();
        // Each change allocates a new Integer holding the sum, stored on the request's manager.
        mdsTrans.setCounter(new Integer(cntr.intValue() + diff));
    }

    /**
     * Clears the counter, client exception and listeners of the request's manager.
     * flushChangesInternal calls it in its finally block, so listeners are notified for at most
     * one flush.
     */
    public static void reset() {
        MDSTransManager mdsTrans = MDSTransManager.getMDSTransManagerForSessionInternal();

        mdsTrans.resetCounter();
        mdsTrans.resetException();
        mdsTrans.resetListeners();
    }

    private void resetListeners() {
        m_listeners.clear();
    }

    private void resetCounter() {
        MDSTransManager mdsTrans = MDSTransManager.getMDSTransManagerForSessionInternal();
        Integer cntr = new Integer(0);
        mdsTrans.setCounter(cntr);
    }

    /**
     * Public entry that honours lock checking; unlike endFlush, it flushes regardless of the
     * nesting counter.
     */
    public static void flushChanges(MDSSession mdsSess)
    throws Exception {
        if (MDSTransManager.checkLockedOperation("flush")) {
            MDSTransManager.flushChangesInternal(mdsSess);
        }
    }

    /**
     * Flow: stop on a null session, fail early on a stored client exception, flush with the
     * session lock, reset snapshot sessions, then notify listeners. On any failure, listeners get
     * the exception, pending changes are cancelled and the exception is rethrown. The request
     * state is reset on every path except the null-session return.
     */
    private static void flushChangesInternal(MDSSession mdsSess)
    throws Exception {
        if (mdsSess == null) {
            _LOG.warning("mds session is null");
            return;
        }

        Exception rte = MDSTransManager.getException();
        try {
            if (rte != null && isSingleFlush()) {
                // Thrown inside the try on purpose, so a client exception goes through the same
                // catch path as a real flush failure.
                throw rte;
            }
            if (_LOG.isFine()) {
                _LOG.fine("Flushing MDS Session with session:" + mdsSess);
            }
            
            MDSTransManager mdtm = MDSTransManager.getMDSTransManagerForSessionInternal();
            
            ValidationType[] validType = ALL_VALIDATION; 
            if (MDSNOVALID) {
                validType = NO_VALIDATION;
            }
            
            // Null when no lock was set or the unlocked-session debug flag is on.
            Object lock = mdtm.getSessionLock();
            
            mdsSess.flushChanges(false, validType, lock);
            
            // snapshot sessions are reset after flushing
            if (mdsSess.getIsolationLevel() == IsolationLevel.SNAPSHOT) {
                // Uses the same lock that was used for the flush.
                mdsSess.reset(lock);
            }
            
            if (isSingleFlush()) {
                MDSTransManager.notifyListeners(mdsSess, null);
            }
        } catch (Exception e) {
            if (_LOG.isWarning()) {
                _LOG.warning("Exception happened during final flush session call", e);
            }

            // if exception then call back to clean up
            if (isSingleFlush()) {
                // Listeners are told of the failure before the pending changes are cancelled.
                MDSTransManager.notifyListeners(mdsSess, e);
            }
            // cancel pending changes to the mds session
            MDSTransManager.cancelMDSSessionChangesInternal();
            
            throw e;
        } finally {
            // Runs on success and failure alike, so the counter goes back to 0 and the stored
            // exception and listeners are dropped.
            MDSTransManager.reset();
        }
    }

    // Returns false and logs a warning if the MDSSession is locked
    // and lock checking (m_lockCheck) is enabled.
    private static boolean checkLockedOperation(String operation)
    throws Exception {
        MDSTransManager mdtm = MDSTransManager.getMDSTransManagerForSessionInternal();
        // If the manager lookup failed and returned null, the operation is allowed.
        if (mdtm == null) {
            return true;
        }
        // Both conditions must hold. The exception is built only to log the formatted
        // MDS_LOCK_SESS_OPER message with the operation name; it is never thrown.
        if (mdtm.isLockedMDSSession() && mdtm.getLockCheck()) {
            Exception exp =
                new Exception(MessageFormat.format(_resBundle.getString("MDS_LOCK_SESS_OPER"), operation));
            _LOG.warning(exp);
            return false;
        }
        return true;
    }

    /**
    * enables mdstrans property: mdstrans.lockcheck - indicates MDSTransaction should enforce locked sessions
    */ 
    public static void setLockCheck() {
        // Turns lock checking on for this request's manager only; the mdstrans.lockcheck property
        // does the same at construction.
        MDSTransManager mdtm = MDSTransManager.getMDSTransManagerForSessionInternal();
        mdtm.setLockCheckInst();
    }

    /**
     * Enables the locked session flag : m_lockCheck = true
     * Indicates MDSTransaction should enforce locked sessions for certain operations.
     */
    public void setLockCheckInst() {
        m_lockCheck = true;
    }

    /**
    * @return Boolean is MDSTransaction enforcement of locked sessions ?
     */
    public boolean getLockCheck() {
        return m_lockCheck;
    }

    public static void finalFlushChanges(MDSSession mdsSess)
    throws Exception {
        if (MDSTransManager.checkLockedOperation("finalFlushChanges")) {
            MDSTransManager.finalFlushChangesInternal(mdsSess);
        }
    }

    /**
     * Flushes only when the session has changes. It first runs the normal end-of-flush step, then
     * flushes again only if that step did not count as final. Example: with a counter of 2, the
     * end step drops it to 1 without flushing, so the explicit flush runs. With a counter of 1,
     * the end step flushes, the reset returns the counter to 0, and the second flush is skipped.
     */
    private static void finalFlushChangesInternal(MDSSession mdsSess)
    throws Exception {
        if (mdsSess != null && MDSTransManager.isMDSRefreshNeeded(mdsSess)) {
            boolean doFlush = true;
            if (MDSTransManager.isRightIsolationLevel(mdsSess)) {
                MDSTransManager.endFlushWithSessInternal(mdsSess);
                // A flush inside endFlushWithSessInternal resets the counter to 0, which is why
                // this check reads as final right after one.
                if (!(MDSTransManager.isFinalFlushCurrentMDSSess())) {
                    if (_LOG.isFine()) {
                        _LOG.fine("EndFlush is not the final " + "flush for MDSSession " + mdsSess + " " +
                                                   "Changes will be flushed explicitly");
                    }
                } else {
                    doFlush = false;
                }
            }
            if (doFlush) {
                MDSTransManager.flushChangesInternal(mdsSess);
            }
        } else {
            if (_LOG.isFine()) {
                _LOG.fine("No changes to flush for MDSSession " + mdsSess + " " +
                                           "in finalFlushChanges");
            }
        }
    }

    public static boolean isMDSRefreshNeeded(MDSSession mdsSess) {
        return mdsSess == null ? false : mdsSess.hasChanges();
    }


    /**
     * Not supported.
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    public static MDSTransManager getMDSTransManagerForSession() {
        // Throws on every call; callers reach the request's manager only through the static
        // methods.
        throw new UnsupportedOperationException( _resBundle.getString("MDS_TRANSMGR_INST"));
    }

    /**
     * Gets the MDSTransManager stored in the request scope, creating
     * and storing one if there is none.
     * @return An instance of MDSTransManager
     */
    @Deprecated
    private static MDSTransManager getMDSTransManagerForSessionInternal() {
        // Double-checked lookup keyed by MDS_TRANS_MANAGER and synchronized on the scope map, so
        // concurrent first calls create only one manager. Any exception is logged and null is
        // returned, and callers then dereference that result.
        MDSTransManager mdsTrans = null;

        try {
            ADFContext adfc = MDSTransManager.getADFContext();
            Map reqScope = MDSTransManager.getRequestScope();

            mdsTrans = (MDSTransManager)reqScope.get(MDS_TRANS_MANAGER);

            // double checking - first get, then sync, then get again
            if (mdsTrans == null) {
                synchronized (reqScope) {
                    mdsTrans =
                            (MDSTransManager)reqScope.get(MDS_TRANS_MANAGER); 
                    if (mdsTrans == null) {
                        mdsTrans = new MDSTransManager();
                        reqScope.put(MDS_TRANS_MANAGER, mdsTrans);
                        // Writes the scope back to the context, which stores the manager even when
                        // getRequestScope had to create a fresh scope map.
                        adfc.putScope("requestScope", reqScope);
                    }
                }
            }
        } catch (Exception e) {
            _LOG.severe(e);
        }

        return mdsTrans;
    }

    /**
     * Removes this request's manager, so the next lookup creates a new one. Returns the removed
     * manager, or null if there was none or the lookup failed.
     */
    private static MDSTransManager removeMDSTransManagerFromSession() {
        MDSTransManager mdsTrans = null;

        try {
            MDSTransManager.getADFContext();
            Map reqScope = MDSTransManager.getRequestScope();
            mdsTrans = (MDSTransManager)reqScope.get(MDS_TRANS_MANAGER);
            if (mdsTrans != null) {
                synchronized (reqScope) {
                    reqScope.remove(MDS_TRANS_MANAGER);
                }
            }
        } catch (Exception e) {
            _LOG.severe(e);
        }

        return mdsTrans;
    }

    /**
     * A null manager is ignored, leaving whatever is in scope; unlike storeMDSTransManager, this
     * does not call putScope.
     */
    private static void setMDSTransManagerInSession(MDSTransManager mdstm) {
        if (mdstm == null) {
            return;
        }
        try {
            MDSTransManager.getADFContext();
            Map reqScope = MDSTransManager.getRequestScope();
            synchronized (reqScope) {
                reqScope.put(MDS_TRANS_MANAGER, mdstm);
            }
        } catch (Exception e) {
            _LOG.severe(e);
        }
    }

    private static ADFContext getADFContext() {
        return ADFContext.getCurrent();
    }


    /**
     * Pops all transactions from the stack, flushing each
     * @throws Exception if can not flush transactions from stack  
     */
    private static void popUntilLast()
        throws Exception {
        // mdstm is looked up once before the loop, so every refresh check and flush goes through
        // that instance, whose methods act on whichever session is current at each step.
        MDSTransManager mdstm = MDSTransManager.getMDSTransManagerForSessionInternal();
        MDSAppContextStack mdsAppCtx = MDSAppContextStack.getMDSAppContextStack();
        while (!mdsAppCtx.isLast()) {
            if (mdstm.isMDSRefreshNeeded()) {
              mdstm.flushMDSSessionChanges();  
            }
            MDSAppContextStack.popAndMakeCurrent();
        }
    }

    /**
     * Pushes current MDSTransManager in MDSContextStack and removes it from the request scope.
     * @throws Exception if the current MDS session has pending changes
     */

    public static void pushAndResetContext()
        throws Exception {
        // Refuses to push while the session has unflushed changes, so no pending work is carried
        // into the stacked context.
        MDSTransManager mdstm = MDSTransManager.getMDSTransManagerForSessionInternal();    
        if (mdstm.isMDSRefreshNeeded()) {
            throw new Exception(_resBundle.getString("MDS_SESSION_CHANGED"));
        }

        MDSAppContextStack.getMDSAppContextStack();

        // do not care about result of the call
        MDSAppContextStack.pushCurrentAndReset(mdstm);

        // reset
        MDSTransManager.removeMDSTransManagerFromSession();
    }

    /**
     * Flushes pending changes of the current MDS session, pops the previous
     * MDSTransManager from the stack and stores it in the request scope.
     */
    public static void popAndMakeCurrent()
        throws Exception {
        // Pending changes are flushed before popping. If that flush throws, the stack is left
        // unchanged.
        MDSTransManager mdstm = MDSTransManager.getMDSTransManagerForSessionInternal();
        if (mdstm.isMDSRefreshNeeded()) {
          _LOG.warning("Current MDS session has pending changes. flusing before pop");
          mdstm.flushMDSSessionChanges();
        }

        MDSAppContextStack.getMDSAppContextStack();

        MDSTransManager poppedMdstm = (MDSTransManager)MDSAppContextStack.popAndMakeCurrent();

        // A null popped value is ignored, so the current manager stays in scope.
        MDSTransManager.setMDSTransManagerInSession(poppedMdstm);
    }

    /**
     * When the context has no request scope, one is created and a severe message is logged; other
     * lookups depend on this never returning null.
     */
    private static Map getRequestScope() {
        ADFContext adfc = MDSTransManager.getADFContext();
        Map reqScope = adfc.getRequestScope();

        if (reqScope == null) { 
            _LOG.severe("Request Scope is null");
            reqScope = adfc.createScope("requestScope");
        }

        return reqScope;
    }

    /**
     * Replaces any manager already in the request scope; a null argument is ignored.
     */
    protected static void storeMDSTransManager(MDSTransManager mdtm)
        throws Exception {
        if (mdtm == null) {
            return;
        }
        Map reqScope = MDSTransManager.getRequestScope();
        ADFContext adfc = MDSTransManager.getADFContext();

        synchronized (reqScope) {
            reqScope.put(MDS_TRANS_MANAGER, mdtm);

            adfc.putScope("requestScope", reqScope);
        }
    }

    private Integer getCounter() {
        return m_flushCounter;
    }

    private void setCounter(Integer counter) {
        m_flushCounter = counter;
    }


    private static void notifyListeners(MDSSession mdsSess, Exception excep) {
        MDSTransManager mdsTrans = MDSTransManager.getMDSTransManagerForSessionInternal();

        mdsTrans.notifyListenersInst(mdsSess, excep);
    }

    /**
     * Synchronized with registration. The listeners are copied to an array first because the map
     * may be cleared while they run. Every listener receives the same context object.
     */
    private synchronized void notifyListenersInst(MDSSession mdsSess, Exception excep) {
        // excep can be null but always invoke listeners
        if (m_listeners.size() > 0) {
            int cnt = m_listeners.size();

            MDSTransContextImpl mdstctx = new MDSTransContextImpl();
            mdstctx.setMDSSession(mdsSess);

            if (excep != null) {
                mdstctx.setException(excep);
            }

            // copy the listeners, the map might get reset before they are actually called
            Collection<MDSTransResetListener> lsnrsCol = m_listeners.values();
            MDSTransResetListener[] lsnrsArr = new MDSTransResetListener[cnt];
            lsnrsCol.toArray(lsnrsArr);

            // Walks the copy from last to first. For example, listeners added as A, B, C are
            // called C, B, A.
            for (int i = cnt - 1; i >= 0; --i) {
                MDSTransResetListener mdslis = lsnrsArr[i];

                try {
                    if (excep == null) { 
                        if (_LOG.isFine()) {
                            _LOG.fine("Before " + mdstctx.getClass() + ".postSuccessfulFlush");
                        }

                        mdslis.postSuccessfulFlush(mdstctx);

                        if (_LOG.isFine()) {
                            _LOG.fine("After " + mdstctx.getClass() + ".postSuccessfulFlush");
                        }
                    } else {
                        String msg = excep.getMessage();

                        if (_LOG.isFine()) {
                            _LOG.fine("Before " + mdstctx.getClass() +
                                                       ".postFlushException with exceptions " + msg);
                        }

                        mdslis.postFlushException(mdstctx);

                        if (_LOG.isFine()) {
                            _LOG.fine("After " + mdstctx.getClass() +
                                                       ".postFlushException with exceptions " + msg);
                        }

                    }
                } catch (Exception e) { 
                    _LOG.warning("exception happened when " +
                        "calling listener " + mdstctx.getClass(), e);
                }
            }
        }   
    }

    /**
     * Joins each message with a separator line of asterisks, using the line.separator property or
     * a plain newline. Example: messages a and b give a, newline, asterisks, newline, b, newline,
     * asterisks, newline. A null or empty list gives null.
     */
    private String getExceptionMessages(List<Exception> exceps) {
        String lineSep = ADFPropertiesUtil.getSystemProperty("line.separator");
        if (lineSep == null) {
            lineSep = "\n";
        }

        if (exceps != null && exceps.size() > 0) {
            StringBuffer strb = new StringBuffer();
            for (Exception ex : exceps) {
                strb.append(ex.getMessage());
                strb.append(lineSep); 
                strb.append("***********************"); 
                strb.append(lineSep);
            }
            return strb.toString();
        }

        return null;
    }

    public void removeListenerInst(String listenerClassName) {
        try {
            // The key is the fully qualified class name, as stored by addListenerInst.
            m_listeners.remove(listenerClassName);
        } catch (Exception e) { 
            _LOG.warning("no MDSTransResetListener found with class name " +
                listenerClassName, e );
        }

        m_listeners.remove(listenerClassName);
    }

    // add listeners
    public void addListenerInst(MDSTransResetListener col) {
        if (col != null) {
            // Null is ignored; an existing listener of the same class is replaced in place.
            m_listeners.put(col.getClass().getName(), col);
        }
    }

    public static void addListener(MDSTransResetListener col) {
        MDSTransManager.getMDSTransManagerForSessionInternal().addListenerInst(col);
    }

    public static MDSTransResetListener getListener(String className) {
        return MDSTransManager.getMDSTransManagerForSessionInternal().getListenerInst(className);
    }

    public MDSTransResetListener getListenerInst(String className) {
        // Returns null both for an unknown class name and when the map is null.
        return m_listeners != null ? m_listeners.get(className) : null;
    }

    public static boolean isSingleFlush() {
        // True if either the instance flag or the global flag is set.
        return MDSTransManager.getMDSTransManagerForSessionInternal().getSingleFlushFlag() ||
               MDSTransManager.getSingleFlushFlagGlobal();
    }

    /**
     * Allows client exception to be set. Use when a flush attempt is already in progress 
     * and exception has occured on the thread of control of the client. This will cause the
     * next flush of the MDS session to fail with the exception.
     *
     * @param rte Exception to be set
     * @see #finalFlushChanges
     */
    public static void setException(Exception rte) {  
        // The exception is kept until reset runs; the next flushChangesInternal throws it when
        // single flush is on.
        MDSTransManager.getMDSTransManagerForSessionInternal().setExceptionInst(rte);
    }

    private void setExceptionInst(Exception rte) {
        if (rte != null) {
            // Logged to a separate category only when non-null; passing null clears any stored
            // exception.
            _EXCELOG.info("Exception set on MDSTransManager by the client. " + 
                "Client exception will cause" +
                " final flush to fail", rte );
        }
        m_rte = rte;
    }

    private void resetException() {
        m_rte = null;
    }

    private Exception getExceptionInst() {
        return m_rte;
    }

    private static Exception getException() {
        return MDSTransManager.getMDSTransManagerForSessionInternal().getExceptionInst();
    }

    private static void cancelMDSSessionChangesInternal() {
        // Get the current MDSSession
        ADFContext adfContext = ADFContext.findCurrent();
        // Without an MDS session on the context there is nothing to cancel.
        if ( !adfContext.hasMDSSession()) {
            return;
        }
        try {
            MDSSession mdsSession = (MDSSession)adfContext.getMDSSessionAsObject();
            if (mdsSession != null && mdsSession.hasChanges()) {
                MDSTransManager mdtm = MDSTransManager.getMDSTransManagerForSessionInternal();
                // Uses the lock-taking cancel when a lock is set, matching how the flush took the
                // lock.
                if (mdtm.getSessionLock() != null) {
                    mdsSession.cancelChanges(mdtm.getSessionLock());    
                } else {
                    mdsSession.cancelChanges();
                }
            }
        } catch(Exception ex) {
            _LOG.info(ex);
        }
    }

        private static final ADFLogger _LOG = ADFLogger.createADFLogger(MDSTransManager.class);
    /**
     * Request-scope key under which each request's manager is stored, computed once when the class
     * initialises.
     */
    private static final String MDS_TRANS_MANAGER = new Object().toString();
    // separate category for client exception logging
    private static final ADFLogger _EXCELOG =
        ADFLogger.createADFLogger(MDSTransManager.class.getName() + ".ClientExceptionLog");
        
    /**
     * Supplies the MDS_LOCK_SESS_REGISTERED, MDS_LOCK_SESS_OPER, MDS_SESSION_CHANGED and
     * MDS_TRANSMGR_INST messages.
     */
    private static final ResourceBundle _resBundle = ResourceBundle.getBundle(Messages.class.getName());
    
}
