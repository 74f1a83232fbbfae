package oracle.adf.share.jndi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.naming.Binding;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingExceptionEvent;
import javax.naming.event.ObjectChangeListener;
import javax.xml.XMLConstants;
import javax.xml.bind.Element;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathVariableResolver;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFContextManager;
import oracle.adf.share.jndi.resources.MDSBackingStoreResBundle;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.mds.MDSTransContext;
import oracle.adf.share.mds.MDSTransManager;
import oracle.adf.share.mds.MDSTransResetListener;
import oracle.adf.share.mds.MDSUtil;
import oracle.mds.config.CustClassListMapping;
import oracle.mds.config.CustConfig;
import oracle.mds.config.MDSConfigurationException;
import oracle.mds.core.ConcurrentMOChangeException;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOKey;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;
import oracle.mds.core.ValidationException;
import oracle.mds.cust.CustClassList;
import oracle.mds.exception.ReadOnlyStoreException;
import oracle.mds.naming.ReferenceException;
import oracle.mds.persistence.MDSIOException;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The class provides actual subclassing specifics for the MDS-Based
 * DocumentBackingStore objects. <p>
 *
 * @see DocumentBackingStore
 */
public class MDSBackingStore extends DocumentBackingStore {
    
    private static final ADFLogger adflogger =
                ADFLogger.createADFLogger(MDSBackingStore.class.getName(),
                                                  MDSBackingStoreResBundle.class.getName());
    private boolean createSession = false;
    private boolean readOnlyStore=true;
    private String namedContext;
    private String _url;
    private ContextImpl _context;
    private boolean isContextListenerRegistered = false;
    private boolean isConnectionsInstance = false;
    private CustClassList custClassList = null;
    private MDSSession _mdsSession= null; 
    private MetadataObject _mo = null;
    private static final String MOKEY_ADFCONFIG = "MDS_ADFCONFIG_MOKEY" ;
    private static final String MOKEY_CONN = "MDS_CONN_MOKEY" ;
    private String MOKEY_USED = MOKEY_ADFCONFIG;
  
    private static final String LSTNR_NAME =
      DelayedFlushListener.class.getName();

    /**
     * Constructs an MDSBackingStore object
     ************************************************************************/
    public MDSBackingStore() {
        // Do nothing
    }
    /**
     * Constructs an MDSBackingStore object
     * @param url Beans Reference
     ************************************************************************/
    public MDSBackingStore(String url) throws Exception {
        // The constructor probes the repository at once, before initialize has set namedContext or
        // createSession.
        _url = url;
        readOnlyStore = isReadOnlyMDSStore(url);
    }

    /**
     * Creates a new Document.
     * @param url The URL object for the resource.
     * @return A new Document, or null if the store is read only or the
     * document already exists.
     */
    public Document createDocument(String url) throws Exception {
        // Returns null instead of throwing when the store is read only or the document already
        // exists. The new document is namespace aware.
        if (!isReadOnly() && !documentExists(url)) {
            // By default, a namespace aware document is created
            DocumentBuilderFactory dbf =
                                  DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            return dbf.newDocumentBuilder().newDocument();
        } else {
            return null;
        }
    }
    
    /**
     * Run check Prior to the creation of a Document to see whether it already exists.
     * This prevents duplicate beans.xml from being created in the MDS repository.
     * @param url The Resource URL
     * @return true if the document exists, false otherwise
     */ 
    public boolean documentExists(String url) throws Exception{
      boolean exists = true;
      try {
        MDSSession mdsSession = getMDSSession();
        MOReference moRef = mdsSession.getMOReference(getAbsolutePath(url));
        
        // A private session already carries the customization configuration. A shared session
        // needs the customization class list passed explicitly.
        if (createSession) {
          MetadataObject mdObj = mdsSession.getMetadataObject(moRef);
        }else {
            MetadataObject mdObj = mdsSession.getMetadataObject(moRef, 
                                                             getCustClassList(), 
                                                             null);
        }
      } catch (MetadataNotFoundException mnfe) {
          adflogger.info(mnfe.getLocalizedMessage());
          exists = false;
      }
      return exists;
    }
    /**
     * Returns true if the backing store is read only, false otherwise.
     * @return Returns true if the backing store is read only, false otherwise.
     */
    public boolean isReadOnly() {
        return readOnlyStore;
    }
    /**
     * This method should always check the resource and then determine if it is
     * read only.
     * @param url The Resource URL
     * @return This method should always check the resource and then determine if it is
     * read only.
     */
    public boolean isReadOnlyMDSStore(String url) throws Exception {
        boolean isReadOnlyMDSStore = true;
        
        try {
            MDSSession mdsSession = getMDSSession();

            // Test if the mds store is read only
            MOReference moRef = mdsSession.getMOReference(getAbsolutePath(url));

            // A mutable object can only be obtained from a writable store, so reaching the next
            // line proves the store is writable.
            MetadataObject mo = createSession ? mdsSession.getMutableMO(moRef) :
                                                mdsSession.getMutableMO(moRef, 
                                                                        getCustClassList(), 
                                                                        null);
            isReadOnlyMDSStore = false;
            // The probe detaches the object again unless it already carries edits, so checking the
            // store does not keep an object attached to the session.
            if (!mo.isUpdated()) {
                 mdsSession.detachMetadataObject(mo);
            } 
        } catch (ReadOnlyStoreException roe) {
           if ( adflogger.isFine()) {
                adflogger.fine("Read only backing store");
                adflogger.fine(roe);
           }
            isReadOnlyMDSStore = true;
        } catch (MetadataNotFoundException mnfe) {
            
             if ( adflogger.isFine()) {
                adflogger.info(mnfe.getLocalizedMessage());
                adflogger.fine(mnfe);
            }
            // An exception thrown here or by getAbsolutePath leaves the method, because the
            // sibling catch clauses below do not cover code in this handler. createNewMO itself
            // never throws.
            MDSSession mdsSes = getMDSSession();
            // The store is writable if a new metadata object can be created
            MetadataObject mo = 
                createNewMO(getAbsolutePath(url),null,mdsSes);
            // A null result means creation failed, and the store stays read only.
            if (mo != null) {
                isReadOnlyMDSStore = false;
                mdsSes.detachMetadataObject(mo);
                   
            } 
          
            
        } catch (Exception e) {
           if ( adflogger.isFine()) {
               adflogger.fine("Read only backing store");
               adflogger.fine(e);
           }
            isReadOnlyMDSStore = true;
          
        }
        return isReadOnlyMDSStore;
    }
    
    /** Reads a document whose URL is given as argument from the
     * Metadata Services repository.
     *<p><used>
     *document, BackingStore#writeDocument</used>
     *@param       url
     *@return      doc
     */
    public Document readDocument(String url) throws Exception {
        return getDocument(url);
    }

    /**
     * Writes a specified document to the Metadata Services repository,
     * creating the metadata object if it does not exist yet.
     * <p><used>
     * document, BackingStore#readDocument</used>
     * @param        doc
     * @param        url
     * @exception    java.lang.Exception Thrown by implementations.
     */
    public void writeDocument(Document doc, String url) throws Exception {
        Exception exception = null;
        StringBuilder message = new StringBuilder();
        MDSSession mdsSession = getMDSSession();
        MetadataObject mo = null;
        try {
            mo = getMetadataObject(url);
            if (adflogger.isFine()) {
                adflogger.fine(getInstanceLoggingInfo(mdsSession) + ": MO \"" +
                            mo.toString() + "\"");
            }
        } catch (MetadataNotFoundException ex) {
            adflogger.info(ex.getLocalizedMessage());
            String path = getAbsolutePath(url);
            // A missing object is created only for a writable store whose document is still
            // absent. Otherwise mo stays null and nothing is written.
            if (!isReadOnly() && !documentExists(url)) {
                // If metadata object is new, associate new document with it
                mo = createNewMO(path,doc,mdsSession);
            }
        }
        synchronized (this) {
          
            // A null or immutable object has nothing to flush, so the call returns without error.
            if (mo == null || !mo.isMutable()) {
                if (adflogger.isFine()) {
                    adflogger.fine("No updates found for " + mo + ".");
                }
            } else {
                // An existing object without edits is not flushed.
                if (!mo.isNew() && !mo.isUpdated()) {
                    if (adflogger.isFine()) {
                        adflogger.fine("No updates found for " + mo.toString() +
                      ".");
                  }
                } else {
                    try {
                        if (adflogger.isFine()) {
                            adflogger.fine("Calling flushChanges()");
                        }
                        // A session created by this store is flushed directly. A shared session is
                        // flushed through MDSTransManager. In single-flush mode the url is first
                        // handed to the DelayedFlushListener so postSuccessfulFlush can run
                        // afterFlush for it.
                        if(createSession) {
                            mdsSession.flushChanges();
                        } else {
                          if (MDSTransManager.isSingleFlush()){
                            addListenerUrl(url);
                          }

                          MDSTransManager.beginFlushCurrentMDSSess();

                           MDSTransManager.endFlushCurrentMDSSess();

                            if (adflogger.isFine()){
                                adflogger.fine("finished flushChanges() \n XMLContent \n" +
                                        MDSUtil.getDocumentASString(mo.getDocument()));}
                        }
                        // afterFlush runs only when nothing is left unflushed. The listener's
                        // complete flag stops it from running a second time for the same flush
                        // from postSuccessfulFlush.
                        if (!mdsSession.hasChanges()){
                          DelayedFlushListener listener = getListener();
                          if (listener == null || !listener.isComplete()){
                            afterFlush(url);
                            if (listener != null)
                              listener.setComplete(true);
                          }
                        }
                    } catch (MDSIOException e) {
                        exception = e;
                        if (adflogger.isFine())
                            adflogger.log(Level.FINE, "MDSIOException:", e);
                        message.append(e.getLocalizedMessage());
                    } catch (ConcurrentMOChangeException e) {
                        exception = e;
                        if (adflogger.isFine())
                            adflogger.log(Level.FINE, "ConcurrentMOChangeException:", e);
                        message.append(e.getLocalizedMessage());
                    } catch (ValidationException e) {
                        exception = e;
                        if (adflogger.isFine())
                            adflogger.log(Level.FINE, "ValidationException:", e);
                        message.append(e.getLocalizedMessage());
                    }
                }
            }
        }
        // The wrapped exception is thrown after the lock is released. It carries the localized
        // message of the MDS, concurrency or validation failure. Other exceptions pass through
        // unwrapped.
        if (exception != null) {
            throw new Exception(message.toString(), exception);
        }
    }
    private DelayedFlushListener getListener() {
      return (DelayedFlushListener)MDSTransManager.getListener(LSTNR_NAME);
    }
    
    private void addListenerUrl(String url) {
      MDSTransResetListener mdsTransResetListener = getListener();
      // One listener, found by class name, is shared across writes and registered with
      // MDSTransManager the first time it is needed.
      if (mdsTransResetListener == null) {
        mdsTransResetListener = new DelayedFlushListener();
        MDSTransManager.addListener(mdsTransResetListener);
      }
      ((DelayedFlushListener)mdsTransResetListener).addUrl(url);
    }
    /**
    * Initializes this backing store for the specified resource.
    * All of the information necessary to initialize is passed in the
    * environment hashtable. The exact specifications of what information
    * should be put into the hashtable depends on the DocumentBackingStore class
    * that will be used.
    *
    * @param contextEnv a Hashtable that should contain all of the information
    * necessary to initialize this backing store.
    * @param url The Resource URL
    */
    @Override
    public void initialize(Hashtable contextEnv, String url) throws Exception {
      // The base class is initialized before this class reads its own settings.
      super.initialize(contextEnv, url);
      _context =
              (ContextImpl)contextEnv.get("oracle.adf.share.jndi.context");
      Object doCreateSession =
              contextEnv.get("oracle.adf.share.jndi.DocumentBackingStore.doCreateSession");
      Object isReadOnly =
              contextEnv.get("oracle.adf.share.jndi.DocumentBackingStore.isReadOnly");
      namedContext = (String)contextEnv.get("named.adf.context");
      // A provider URL marks this store as a connections instance
      if ( contextEnv.get("java.naming.provider.url") !=null ) {
        isConnectionsInstance = true;
        MOKEY_USED = MOKEY_CONN;
      }
      // Only the string "true", in any case, enables a private session. The value must be a String
      // or the cast fails.
      if (doCreateSession != null &&
          ((String)doCreateSession).equalsIgnoreCase("true"))
      {
        createSession =true;
      }
      
      // An explicit read-only flag skips the repository probe.
      if (isReadOnly != null && ((String)isReadOnly).equalsIgnoreCase("true") ) {
        readOnlyStore  = true;
      } else {
        // The probe has to run after createSession and namedContext are set, because getMDSSession
        // picks the session type from createSession and caches the first session it obtains in
        // _mdsSession.
        readOnlyStore = isReadOnlyMDSStore(url);  
      }
      _url = url;              
            
      synchronized (this) {
            // The naming listener is registered once, and only for a writable store that has a
            // context to listen on.
            if (!readOnlyStore && _context != null &&
                !isContextListenerRegistered) {
                        
                _context.addNamingListener("", 0,
                                                               new ConnectionMDSBackingChangeListener(this));
                isContextListenerRegistered = true;
            }
        }
    }
  
    /**
     * Closes the document at the absolute path of the given URL.
     */
    public boolean closeDocument(String url){
        return super.closeDocument(getAbsolutePath(url));
    }
    
    private synchronized void afterFlush(List<String> urls) throws Exception {
        // Only connections instances release their objects and reset the connections cache after a
        // flush.
        if (isConnectionsInstance) {
            for (String url : urls) {
                releaseMetadataObject(url);
            }
            releaseMDSSession();
            // Reset the MDS Connables instance
            resetCACache(namedContext);
        }
    }
    
    private synchronized void afterFlush(String url) throws Exception {
        List<String> urls = new ArrayList<String>();
        urls.add(url);
        afterFlush(urls);
    }
    
    private synchronized void releaseMDSSession() {
        // The session is kept for reuse
        }

    /**
     * Obtains current MDS session reference. 
     * 
     * @return MDS session reference
     * @throws Exception If obtaining MDS session fails.
     * 
     */
    private synchronized MDSSession getMDSSession() throws Exception {
        // The session is obtained lazily, once per store. The private session or the ADFContext
        // session is chosen from createSession at that moment.
        if(_mdsSession == null) {
            try {
                _mdsSession =
                        createSession ? createMDSSession() :
                        (MDSSession)ADFContext.get(namedContext).getMDSSessionAsObject();
            } catch (Exception e) {
                adflogger.log(Level.WARNING, 
                                    e.getLocalizedMessage(), 
                                    e);
                throw e;
            }
        }
        return _mdsSession;
    }

    /**
     * Obtains metadata object. This method obtains metadata object by attempting 
     * to reuse cached metadata object. If there is a mismatch in cached object's 
     * path and given URL, then the cache content and {@code url} is logged as 
     * fine-level warning. The object is cached if managed mutability mode is in 
     * effect and if cached path matches given path.
     * 
     * @param url Resource path
     * @return Obtained metadata object
     * @throws Exception If a metadata object fails to be obtained
     * @see #getMDSSession()
     * @see #releaseMetadataObject(java.lang.String)
     */
    private synchronized MetadataObject getMetadataObject(String url) 
                                                        throws Exception {
        final String currentPath = getAbsolutePath(url);
        final String cachedPath = getAbsolutePath(_url);
        // Only a writable store uses the _mo cache, and only for this store's own path or a null
        // url. For example, url "conn/x" and _url "/conn/x" both become "/conn/x" and share the
        // cached object. A read-only store always fetches a fresh object.
        final boolean cached = !readOnlyStore && 
                                    (currentPath == null ||
                                     currentPath.equals(cachedPath));
        String path = currentPath;
        MetadataObject mo = null;
        
        if(cached) {
            path = cachedPath;
            mo = _mo;
        } else {
            adflogger.log(Level.FINE, 
                          "URL argument (" + url + 
                          ") does not match instance value (" + 
                          _url + ")");
        }
        if(mo == null) {
            final MDSSession mSession = getMDSSession();
            final MOReference moRef = mSession.getMOReference(path);
            if (readOnlyStore) {
                mo = createSession ? mSession.getMetadataObject(moRef) :
                                      mSession.getMetadataObject(moRef,
                                                                 getCustClassList(), 
                                                                 null);
            } else {
                mo = createSession ? mSession.getMutableMO(moRef) :
                                          mSession.getMutableMO(moRef,
                                                                getCustClassList(), 
                                                                null);
            }
            if(cached) {
                _mo = mo;
            }
        }
        return mo;
    }

    /**
     * Releases metadata object. It first obtains metadata object using 
     * {@code getMetadataObject(url)} and then detaches it along with 
     * clearing-up cached copy if one is available.
     * 
     * @param url Resource path
     * @throws Exception If detachment fails
     * @see #getMDSSession()
     * @see #getMetadataObject(java.lang.String)
     */
    private synchronized void releaseMetadataObject(final String url) 
                                                            throws Exception {
        MDSSession mSession = getMDSSession();
        MetadataObject mo = getMetadataObject(url);
        mSession.detachMetadataObject(mo);
        // The cache is cleared only when the released object is the cached one.
        if(!readOnlyStore && mo == _mo) {
            _mo = null;
        }
    }

    /**
     * Cache metadata object for optimization if caching is appropriate. It is 
     * appropriate to cache if managed mutability mode is in effect and 
     * {@code path} matches the path stored in this instance.
     * 
     * @param path
     * @param mo
     */
    private synchronized void cacheMetadataObject(final String path, 
                                                  final MetadataObject mo) {
        // An object is cached only for a writable store and only for this store's own path.
        if(!readOnlyStore && path.equals(getAbsolutePath(_url)) ) {
            _mo = mo;
        }
    }

    protected CustClassList getCustClassList(){
        // The list is fetched once and reused for the life of the store.
        if (custClassList == null){
            custClassList = MDSUtil.getCustClassList();
        }
        return custClassList;
    }

    private synchronized MDSSession createMDSSession() throws MDSConfigurationException, 
                                                        Exception {
        MDSSession mdsSession = null;
        MDSInstance mdsInstance = getMDSInstance();
        // This call fills custClassList, which the session options below read.
        getCustClassList();
        mdsSession =
                mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED,
                                                             null,
                                                             new CustConfig(new CustClassListMapping[] { new CustClassListMapping("/",
                                                                                                                                  null,
                                                                                                                                  null,
                                                                                                                                  custClassList) })),
                                          null);
        return mdsSession;
    }
    /**
      * Returns the document from MDSSession
      * It connects to the MDS Session to read the document from a URL.
      * Create the MDS Session if not already created.
      *
      * @param url
      * @return XMLDocument
      */
    private Document getDocument(String url) throws Exception {
      Document document = null;
      synchronized (this) {
        try {
          MDSSession mSession = getMDSSession();

          MetadataObject mo = getMetadataObject(url);

          if (mo.isMutable()) {

            // A stale object is dropped and fetched again, so the document returned reflects the
            // current repository version.
            if (mo.isStale()) {
              adflogger.log(Level.FINE, "Mo is stale, discarding the MDS Session");
              // Release the metadata object and session and get them again
              releaseMetadataObject(url);
              releaseMDSSession();

              mSession = getMDSSession();
              mo = getMetadataObject(url);
            } else {
              // For a session this store created, unflushed local edits are cancelled and the
              // object is fetched again, so a read returns the repository content rather than
              // pending changes.
              if (createSession && mo.isUpdated()) {
                // Discard pending changes and get the object again
                mSession.cancelChanges();
                releaseMetadataObject(url);
                releaseMDSSession();
                mSession = getMDSSession();
                mo = getMetadataObject(url);

              }
            }
          }
          document = mo.getDocument();
          
          // The MOKey is kept in application scope under MOKEY_USED so hasChanged on a read-only
          // store can compare against it. A connections instance also resets its cache on every
          // read.
          setMOKey(mo.getMOKey());
          
          if (adflogger.isFine()) {
            adflogger.fine(getInstanceLoggingInfo(mSession) + ": MO \"" +
                        mo.toString() + "\n" + "XML content: \n" +
                        MDSUtil.getDocumentASString(document) );
                        
          }           
          if (adflogger.isFine()) {
            adflogger.fine(MDSUtil.getDocumentASString(document));
          }

        } catch (ReferenceException e) {
          adflogger.severe(e.getLocalizedMessage(), e);
          throw e;
        } catch (MetadataNotFoundException e) {
          adflogger.severe(e.getLocalizedMessage(), e);
          throw e;
        }
      }// end synchronized
      return document;
    }
    
  public MOReference getMOReference() throws MDSConfigurationException, 
                                      Exception {
    MDSSession mSession = getMDSSession();
    // Uses the store's own url, not a caller-supplied one.
    return mSession.getMOReference(getAbsolutePath(_url));
  }
 
    
    /**
    * Returns the metadata object for this store's URL, getting it again
    * if it is stale.
    *
    * @return MetadataObject
    */
    private MetadataObject obtainMetadataObject() throws Exception {
        Document document = null;
        MetadataObject mo = null;
        synchronized (this) {
            try {
                MDSSession mSession = getMDSSession();
                mo = getMetadataObject(_url);
                // A stale object is fetched again. Any failure is logged and rethrown wrapped in a
                // plain Exception.
                if (mo.isStale()) {
                    adflogger.log(Level.FINE, "Mo is stale, discarding the MDS Session");
                    // Release the metadata object and session and get them again
                    releaseMetadataObject(_url);
                    releaseMDSSession();
                    mSession = getMDSSession();
                    mo = getMetadataObject(_url);
                }
                
            } catch (Exception e) {
                adflogger.log(Level.SEVERE, "EXP_WHILE_GETTING_MUTABLE_OBJECT", 
                                    e);
                throw new Exception(e);
            }
        }
        return mo;
    }
    /**
     * Clears the MDS Session: cancels pending changes of a created session
     * and releases the metadata object.
     */    
    public void clearSession() throws Exception {
        synchronized (this) {
            // Only a session created by this store has its pending changes cancelled. A shared
            // session is left as it is.
            if (createSession) {
                if(_mdsSession !=null){
                  _mdsSession.cancelChanges();
                }
            }
            if(_url != null) {
              releaseMetadataObject(_url);
              }
            releaseMDSSession();
        }
    }   
    
   /**
   * Clears the MDS customizations and flushes the change.
   */
  public void clearCustomizations() throws Exception {
    try {
      synchronized (this) {
              // All customizations of this store's object are deleted and flushed in the same way
              // as writeDocument.
              getMDSSession().deleteAllCustomizations(getMOReference());
              if (createSession) {
                  getMDSSession().flushChanges();
              } else {
                MDSTransManager.beginFlushCurrentMDSSess();
                MDSTransManager.endFlushCurrentMDSSess();
                
              }
              releaseMDSSession();
      }
    } catch (Exception e) {
        adflogger.severe("EXP_WHILE_CLEARING_CUSTOMIZATIONS", 
                                    new Object[] { _url });
        throw new Exception(e);
    }
  }
    
    /**
    * Returns the document from MDSSession
    * The document obtained is mutable 
    *
    * @return XMLDocument
    */
    private Document getMutableDocument() throws Exception {
        MetadataObject mo = obtainMetadataObject();
        return mo.getDocument();
    }

    /**
     * Returns MO's bean element.
     * @return Bean element
     * @throws Exception transaction error, if any
     */
    public Element getMOBean() throws Exception {
        final MetadataObject mo = obtainMetadataObject();
        // Returns null only when there is no metadata object.
        return (mo == null) ? null : mo.getBean();
    }

    /**
     * Prefixes a slash when missing. For example, "conn/x" becomes "/conn/x", "/conn/x" is
     * unchanged and null stays null.
     */
    private String getAbsolutePath(String url) {
        String connPath = url;
        if(connPath != null && ! connPath.startsWith("/")) {
            connPath = "/" + connPath;
        }
        return connPath;
    }

    private MDSInstance getMDSInstance() throws Exception{
        MDSInstance mdsInstance = null;
        try {
                mdsInstance = (MDSInstance)ADFContext.get(namedContext).
                getMDSInstanceAsObject();
            return mdsInstance; 
        } catch (Exception e) {
            adflogger.severe(e.getLocalizedMessage(),e);
           throw e;
        }
    }
    
    /**
     * Check if the selected resource has changed. For a read only store the
     * MOKey is checked with the MDSSession; otherwise the staleness of the
     * metadata object is checked.
     * @param url The url corresponding to the change being checked for. 
     * @return true if the resource has changed, false otherwise or on error
     */
    public synchronized boolean hasChanged(final String url) { 
        boolean hasChanged = false;
        MDSSession mSession = null;
        try {
            mSession = getMDSSession();
           
              MetadataObject mo = getMetadataObject(url);
              if (mo == null) { 
                  return hasChanged;
              }
              // A read-only store compares the stored MOKey with the session. With no stored key
              // the result stays false.
              if (isReadOnly()){
                MOKey moKey = getMOKey();
                if (moKey != null){
                  hasChanged = mSession.hasChanged(moKey);
                }
                if ( adflogger.isFine())
                    adflogger.fine("MDS BackingStore readOnly store MOKey based hasChanged returned :"
                                    + hasChanged);
              } else {
                // A stale object means the repository changed. The object is released so the next
                // read fetches the new version.
                if (mo.isStale()) {
                  hasChanged = true;
                  if (adflogger.isFine()) {
                    adflogger.fine("MO is stale and hasChanged is true");
                  }
                  // Release the metadata object and session
                  releaseMetadataObject(url);
                  releaseMDSSession();
                } else if (mo.isUpdated()) {
                  hasChanged = false;
                  if (adflogger.isFine()) {
                    adflogger.fine("MO isUpdated, there are local changed on the session.");
                  }
                }
              }
        } catch (ReferenceException e) {
            // Ignored
        } catch (MetadataNotFoundException e) {
            // Ignored
        } catch (Exception e) {
            // Ignored
        }
      
        if ( adflogger.isFine())
            adflogger.fine("MDS BackingStore MOKey based hasChanged returned :"
                            + hasChanged);
        return hasChanged;
    }

  /**
   * 1. Reset CA Cache to force MDS Connables instance
   * 2. Signals change to file based connections FileChangeListener
   * @param context for which Connables instance will be 
   * reset
   */
  private void resetCACache(final String context){
    
    try {
        final Map scope = ADFContext.get(context).getApplicationScope();
        // Removing this application-scope entry forces the connections cache to be rebuilt. All
        // errors are ignored.
        scope.remove("_cache_application_scope_");
        //Notify the FileChangeListener of this change so that
        //file based connections can be refreshed
        String appName =
            ADFContext.get(context).getApplicationName();
        // File-based connection listeners are notified only when an application name is known.
        if (appName != null) {
            ADFContextManager.connectionsFileChanged(appName);
        }
                  
    } catch (Exception e) {
    }
  }

  /**
   * Returns null when there is no context or no key has been stored.
   */
  public MOKey getMOKey() {
      MOKey moKey = null;
      try {
          moKey = (MOKey)ADFContext.get(namedContext).getApplicationScope().get(MOKEY_USED);
      } catch (Exception e) {
          
      }
      return moKey;
  }
   
  private void setMOKey(MOKey _moKey) {
      try {
          ADFContext.get(namedContext).getApplicationScope().put(MOKEY_USED,_moKey);
      } catch (Exception e) {
          
      }
      if (isConnectionsInstance) {
          resetCACache(namedContext);
      }
  }

    private String getInstanceLoggingInfo(MDSSession sess) {
        final String appName 
               = ADFContext.getCurrent().getApplicationName();
        final Thread thread = Thread.currentThread();
        final MDSInstance mdsInst = sess.getMDSInstance();
        // 200 is only an initial capacity; the builder grows as needed.
        StringBuilder builder = new StringBuilder(200);
        builder.append("Application \"").append(appName)
               .append("\"; Thread \"").append(thread.toString())
               .append("\"; MDSInstance \"").append(mdsInst.getName())
               .append("\", \"")
               .append(mdsInst.toString())
               .append("\"; MDSSession \"").append(sess.toString())
               .append("\"");
        return builder.toString();
    }

      /**
       * Create new metadata object.
       * @param path Resource path
       * @param doc Document
       * @param mdsSession MDS session
       * @return Created metadata object
       */
      private MetadataObject createNewMO(final String path, 
                                final Document doc,
                                final MDSSession mdsSession){
          Document o = doc;
          MetadataObject mo = null;
          synchronized (this) {
              try {
                  // A null document is replaced by an empty XMLDocument. Any failure returns null,
                  // which isReadOnlyMDSStore treats as a read-only store.
                  if (doc == null) {
                      o = new XMLDocument();
                  }
                  mo = mdsSession.createMetadataObject(path, o);
                  // The new object is cached only when its path is this store's own path.
                  cacheMetadataObject(path, mo);
              } catch (Exception e) {
                  if (adflogger.isFine()) {
                      adflogger.fine("Exception create metadata object " + path);
                      adflogger.fine(e);
                  }
              }
          }
          return mo;
      }
 
      private class ConnectionMDSBackingChangeListener
           implements NamespaceChangeListener, ObjectChangeListener
        {
            private MDSBackingStore _backingStore;

        public ConnectionMDSBackingChangeListener(MDSBackingStore backingStore) {
            this._backingStore = backingStore;
        }

        // ObjectAdded.

        public void objectAdded(NamingEvent evt) {
            String name = evt.getNewBinding().getName();

            if (adflogger.isFine())
                adflogger.fine("Objetct Added :" + name);

            Document doc = null;
            try {
                // The edits below go into the live document of the metadata object, where they
                // wait for the next flush.
                doc = _backingStore.getMutableDocument();
            } catch (Exception e) {
                adflogger.warning(e.getLocalizedMessage(), e);
            }
            if (doc != null) {
                Object obj = evt.getNewBinding().getObject();
                Reference ref = null;
                // A Referenceable is converted through getReference and a Reference is used as is.
                // Any other object, or a failed conversion, passes a null ref.
                if (obj instanceof Referenceable) {
                    try {
                        ref = ((Referenceable)obj).getReference();
                    } catch (NamingException e) {
                        adflogger.warning(e.getLocalizedMessage(), e);
                    }
                } else if (obj instanceof Reference) {
                    ref = (Reference)obj;
                }

                org.w3c.dom.Element childElement =
                    DocumentHelper.createReferenceElement(doc, name, ref);

                // Any existing Reference with this name is removed before the new one is appended,
                // so each name keeps at most one element.
                Node node = getConnectionNode(name, doc);
                if (node != null) {
                    doc.getDocumentElement().removeChild(node);
                    if (adflogger.isFine())
                        adflogger.log(Level.FINE,"MDSBackingStore::objectAdded - calls .removeChild(node)  --" + name + "--");
                }
                try {
                    doc.getDocumentElement().appendChild(childElement);
                    if (adflogger.isFine())
                        adflogger.log(Level.FINE,"MDSBackingStore::objectAdded - calls .appendChild(node)  --" + name + "--");
                } catch (Exception e) {
                    adflogger.warning(e.getLocalizedMessage(), e);
                }
            } else {
                adflogger.warning("CHG_EVENT_FAILED", name);
            }
        }

        // ObjectRemoved.

        public void objectRemoved(NamingEvent evt) {

            Binding binding = evt.getOldBinding();
            String name = binding.getName();

            if (adflogger.isFine())
                adflogger.fine("Object Removed :" + name);

            Document doc = null;
            try {
                doc = _backingStore.getMutableDocument();
            } catch (Exception e) {
                adflogger.warning(e.getLocalizedMessage(), e);
            }
            if (doc != null) {
                Node node = getConnectionNode(name, doc);
                if (node != null) {
                    doc.getDocumentElement().removeChild(node);
                    if (adflogger.isFine())
                        adflogger.log(Level.FINE,"MDSBackingStore::objectRemoved - calls .removeChild(node)  --" + name + "--");
                }
            } else {
                adflogger.warning("CHG_EVENT_FAILED", name);
            }
        }

        // ObjectRenamed.

        public void objectRenamed(NamingEvent evt) {

            Binding binding = evt.getOldBinding();
            String name = binding.getName();

            if (adflogger.isFine())
                adflogger.fine("Objetct Renamed :" + name);

            Document doc = null;
            try {
                doc = _backingStore.getMutableDocument();
            } catch (Exception e) {
                adflogger.warning(e.getLocalizedMessage(), e);
            }
            if (doc != null) {
                Node node = getConnectionNode(name, doc);
                if (node == null) {
                    return;
                }
                Node newNode = node.cloneNode(true);
                org.w3c.dom.Element elm = (org.w3c.dom.Element)newNode;
                elm.setAttribute("name", evt.getNewBinding().getName());

                doc.getDocumentElement().removeChild(node);
                doc.adoptNode(newNode);
                try {
                    doc.getDocumentElement().appendChild(newNode);
                } catch (Exception e) {
                    adflogger.warning(e.getLocalizedMessage(), e);
                }
            } else {
                adflogger.warning("CHG_EVENT_FAILED", name);
            }
        }

        // NamespaceChangeListener method.
        public void namingExceptionThrown(NamingExceptionEvent evt) {
            adflogger.warning(evt.getException());
        }

        public Node getConnectionNode(final String connName, Document doc) {
            Node node = null;

            XPathFactory factory = XPathFactory.newInstance();
            XPath xpath = factory.newXPath();
            xpath.setNamespaceContext(new NamespaceContextImpl());
            // The name is bound as a variable so it is not parsed as XPath
            xpath.setXPathVariableResolver(new XPathVariableResolver() {
                public Object resolveVariable(QName variableName) {
                    return connName;
                }
            });
            try {
                // The resolver returns connName for any variable, so $connName compares attribute
                // values with the plain name. Evaluating as NODE returns the first match in
                // document order, or null when no element matches.
                XPathExpression expr = xpath.compile("//Reference[@name=$connName]");
                Object result = expr.evaluate(doc, XPathConstants.NODE);
                node = (Node)result;
            } catch (XPathExpressionException e) {
                if (adflogger.isFine())
                    adflogger.fine("XPath Exception while processing " +
                                             connName, e);
            }
            return node;
        }

        private Node getRefAddrNode(String refAddrType, Node refNode) {
            Node node = null;
              XPathFactory factory = XPathFactory.newInstance();
              XPath xpath = factory.newXPath();
              xpath.setNamespaceContext(new NamespaceContextImpl());

              try {
                  XPathExpression expr = xpath.compile("//*[@addrType='" + refAddrType + "']");
                  Object result =
                      expr.evaluate(refNode, XPathConstants.NODE);
                  node = (Node)result;
              } catch (XPathExpressionException e) {
                  e.printStackTrace();
                  if (adflogger.isFine())
                      adflogger.fine("XPath Exception while processing " +
                                               refAddrType, e);
              }
            return node;
        }

        public void objectChanged(NamingEvent evt) {
            String name = evt.getNewBinding().getName();
            if (adflogger.isFine())
                adflogger.fine("Object Changed :" + name);
                    
            Document doc = null;
            try {
                doc = _backingStore.getMutableDocument();
            } catch (Exception e) {
                adflogger.warning(e.getLocalizedMessage(), e);
            }
            if (doc != null) {
                Object obj = evt.getNewBinding().getObject();
                Reference ref = null;
                if (obj instanceof Referenceable) {
                    try {
                        ref = ((Referenceable)obj).getReference();
                    } catch (NamingException e) {
                        adflogger.warning(e.getLocalizedMessage(), e);
                    }
                } else if (obj instanceof Reference) {
                    ref = (Reference)obj;
                }

                org.w3c.dom.Element childElement =
                    DocumentHelper.createReferenceElement(doc, name, ref);

                // An existing element is replaced rather than edited, so the appended element
                // always reflects the new binding.
                Node node = getConnectionNode(name, doc);
                if (node != null) {
                    doc.getDocumentElement().removeChild(node);
                    if (adflogger.isFine())
                        adflogger.log(Level.FINE,"MDSBackingStore::objectChanged - calls .removeChild(node) --" + name + "--");
                }
                try {
                    doc.getDocumentElement().appendChild(childElement);
                    if (adflogger.isFine())
                        adflogger.log(Level.FINE,"MDSBackingStore::objectChanged - calls .appendChild(node) --" + name + "--");
                } catch (Exception e) {
                    adflogger.warning(e.getLocalizedMessage(), e);
                }
            } else {
                adflogger.warning("CHG_EVENT_FAILED", name);
            }
        }
    }

    private class NamespaceContextImpl implements NamespaceContext {
        // This method returns the uri for all prefixes needed. Wherever
        // possible it uses XMLConstants.
        public String getNamespaceURI(String prefix) {
            // The prefix "ns2" maps to the ADF JNDI namespace and "xml" maps to the XML namespace.
            // Every other prefix maps to no namespace, and a null prefix throws as
            // NamespaceContext requires.
            if (prefix == null)
                throw new NullPointerException("Null prefix");
            
            if ("ns2".equals(prefix))
                return "http://xmlns.oracle.com/adf/jndi";
             else if ("xml".equals(prefix))
                return XMLConstants.XML_NS_URI;
            return XMLConstants.NULL_NS_URI ;
        }
        
        // Not supported.
        public String getPrefix(String namespace) {
            throw new UnsupportedOperationException();
        }
        
        // Not supported.
        public Iterator getPrefixes(String namespace) {
            throw new UnsupportedOperationException();
        }
    }

     /**
      * Collects the urls written during a single-flush transaction and runs afterFlush once for
      * all of them when MDSTransManager reports the outcome.
      */
     private class DelayedFlushListener implements MDSTransResetListener {
        private List<String> urls = new ArrayList<String>();
        private boolean complete = false;
        
        public DelayedFlushListener() {
            
        }
        
        private void addUrl(String url){
           // Duplicate urls are ignored, so each url is released only once.
           if (!urls.contains(url)) {
             urls.add(url);
           }
        }
        private void setComplete(boolean complete){
          this.complete = complete;
        }
        private boolean isComplete(){
          return complete;
        }
        
        public Object getClientContext(){
          return null;
        }
        
        private void clearListenerState(){
          urls.clear();
          setComplete(true);
        }
        
        public void postFlushException(MDSTransContext context){
          // Once complete is set, later callbacks do nothing.
          if (complete)
            return;
          if (adflogger.isFine()){
            adflogger.fine("Exception during flush: " + Arrays.deepToString(urls.toArray()), context.getException());
          }
          // Urls are dropped after a failed flush, so afterFlush never runs for that flush.
          clearListenerState();
        }
        
        public void postSuccessfulFlush(MDSTransContext context){
          if (complete)
            return;
          // Only a connections instance needs the post-flush release and cache reset.
          if (isConnectionsInstance) {
            try {
              afterFlush(urls);
            } catch (Exception e) {
              if (adflogger.isFine()){
                adflogger.fine("Exception after flush: " + Arrays.deepToString(urls.toArray()), e);
              }
            }
          }
          // State is cleared even when afterFlush fails, and its exception is only logged.
          clearListenerState();
        }
      }   
    
}
