/*
 * Exposes the domain-level connection references as a read-only map, built once per application
 * and cached in its application scope. When given a URL, the constructor registers a named ADF
 * context for it and makes it current while it resolves the config path, reads that document from
 * an MDS backing store and copies its jndi References elements into a connections context. An MDS
 * change listener reloads the document when it is updated or created, under the same context
 * switching. When the application scope is invalidated, the listener and the named context are
 * unregistered. Entries come from a ConnectionReferenceEL over the latest connections context.
 */
package oracle.adf.share.domain.config;

import java.net.URL;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFContextManager;
import oracle.adf.share.ADFScope;
import oracle.adf.share.ADFScopeListener;
import oracle.adf.share.jndi.AdfInitialContext;
import oracle.adf.share.jndi.ConnectionReferenceEL;
import oracle.adf.share.jndi.MDSBackingStore;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.mds.MDSUtil;
import oracle.mds.change.ChangeType;
import oracle.mds.config.MDSConfigurationException;
import oracle.mds.core.MDSInstance;
import oracle.mds.notifications.MOChangeEvent;
import oracle.mds.notifications.MOChangeListener;
import oracle.mds.notifications.NotificationManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ADFDomainConfig extends AbstractMap implements ADFScopeListener {
    /**
     * Replaced on each successful load; entrySet reads whichever context is current at the time of
     * the call.
     */
    AdfInitialContext connCtx = null;
    private final static ADFLogger logger = ADFLogger.createADFLogger(ADFDomainConfig.class.getName());
    /**
     * Static, so one lock guards instance creation for every application that loads this class.
     */
    private static Object syncLock = new Object();
    private MDSBackingStore mdsStore;
    private MOChangeListener mdsListener;
    private String domainConfigPath;
    /**
     * Application-scope key for the cached instance, which is null if construction failed.
     */
    private static final String ADF_DOMAIN_CONFIG_CACHE = "_oracle.adf.share.domain.config.ADFDomainConfig_";
    /**
     * Set only when a URL is given, e.g. application "hr" gives "_AdfShareGlobalConfig_hr"; when
     * null, the ambient ADFContext is used throughout.
     */
    private String namedContext = null;
    
    /**
     * Kept so the MDS listener can build a fresh ADFContext on its own thread when there is no
     * named context.
     */
    private Object externalContext = null;
    
    private ADFDomainConfig(URL domainAdfConfigFileURL) throws Exception {
        ADFContext oldContext = null;
        if (domainAdfConfigFileURL != null) {
            Thread.currentThread().getContextClassLoader();
            namedContext = ADFDomainConfigConstants.NAMED_ADF_CONFIG + ADFContext.getCurrent().getApplicationName();
            ADFContext.registerNamedContext(namedContext, domainAdfConfigFileURL);
            if (logger.isFine())
                logger.fine("Registering named context for ADFDomainConfig" + namedContext);
        }
        try {
            // With a named context this makes it current, so the property lookups below read the
            // domain config; the finally block restores whatever was current before.
            oldContext = namedContext == null ? getADFContext() : initADFContext();
            domainConfigPath = ADFContext.getCurrent().getADFContextProperty(ADFDomainConfigConstants.ADF_DOMAIN_CONFIG_PROP);
            if(domainConfigPath == null) { //if property is not set then we use default ADFDomainConfigConstants.ADF_DOMAIN_CONFIG_PATH
                domainConfigPath = ADFDomainConfigConstants.ADF_DOMAIN_CONFIG_PATH;
            }
            // With no property set this yields "oracle/adf/META-INF/adf-domain-config.xml".
            domainConfigPath = domainConfigPath + "/" + ADFDomainConfigConstants.ADF_DOMAIN_CONFIG_FILE;
            if (ADFContext.getCurrent().hasEnvironment()) {
                externalContext = ADFContext.getCurrent().getEnvironment().getContext();
            } 
            Hashtable environment = new Hashtable();
            // Passing the named context lets the backing store resolve against the same
            // configuration.
            if (namedContext != null)
                environment.put("named.adf.context", namedContext);
            mdsStore = new MDSBackingStore();
            mdsStore.initialize(environment, domainConfigPath);
            // Loaded before the listener is registered, so the connections context exists before
            // any change event can arrive.
            load();
            mdsListener = new AdfDomainConfigMDSChangeListener();
            MDSInstance mdsInstance = (MDSInstance) ADFContext.getCurrent().getMDSInstanceAsObject();
            NotificationManager mgr = NotificationManager.get(mdsInstance);
            try {
                // Registered under the absolute path, e.g.
                // "/oracle/adf/META-INF/adf-domain-config.xml"; an MDS configuration error only
                // leaves the instance without change notifications.
                mgr.registerListener(this.getAbsolutePath(domainConfigPath), null, null, mdsListener);
            } catch (MDSConfigurationException ignore) {
            }                        
            ADFContext.getCurrent().getADFConfigEx().addScopeListener(this);
        } catch (Exception ex) {
            // Undoes the named-context registration before wrapping the cause; getInstance catches
            // the wrapped exception.
            if (namedContext != null) {
                ADFContext.getCurrent();
                ADFContext.unregisterNamedContext(namedContext);
            }
            throw new RuntimeException(ex);
        } finally {
            resetADFContext(oldContext);
        }
    }

    /**
     * Without a URL no named context is registered and the caller's current context supplies all
     * settings.
     */
    public static final ADFDomainConfig getInstance() {
        return getInstance(null);
    }

    public static final ADFDomainConfig getInstance(URL domainAdfConfigFileSource) {

        ADFDomainConfig instance = null;
        // Lock-free fast path; containsKey is true even when the cached value is null.
        if (ADFContext.getCurrent().getApplicationScope().containsKey(ADF_DOMAIN_CONFIG_CACHE)) {
            return (ADFDomainConfig) ADFContext.getCurrent().getApplicationScope().get(ADF_DOMAIN_CONFIG_CACHE);
        }
        synchronized (syncLock) {
            if (ADFContext.getCurrent().getApplicationScope().containsKey(ADF_DOMAIN_CONFIG_CACHE)) {
                return (ADFDomainConfig) ADFContext.getCurrent().getApplicationScope().get(ADF_DOMAIN_CONFIG_CACHE);
            }
            try {
                instance = new ADFDomainConfig(domainAdfConfigFileSource);
                ADFScope scope = (ADFScope) ADFContext.getCurrent().getApplicationScope();
                scope.addScopeListener(instance);
            } catch (Exception ex) {
                logger.info("Not able to create the ADFDomainConfig");
                if (logger.isFine())
                    logger.fine("ADFDomainConfig initialization encountered exception.",ex);
            } finally {
                // Runs in finally, so a failed construction caches null and later calls return
                // null without retrying while the key stays in application scope.
                ADFContext.getCurrent().getApplicationScope().put(ADF_DOMAIN_CONFIG_CACHE, instance);
            }
            return instance;
        }

    }

    /**
     * Each call wraps the current connections context afresh; any failure makes the map appear
     * empty instead of throwing.
     */
    public Set entrySet() {
        try {
            return new ConnectionReferenceEL(connCtx).entrySet();
        } catch (Exception ne) {
            if (logger.isFine())
                logger.fine("Not able to create entrySet for ADFDomainConfig, returning empty set");
            return Collections.EMPTY_MAP.entrySet();
        }
    }


    /**
     * Copies every References element in the jndi namespace into a new document, builds a
     * connections context from it, then invalidates cached connection data.
     */
    private void load() throws Exception {
        Document doc = mdsStore.readDocument(domainConfigPath);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db;
        Document refDoc;
        db = dbf.newDocumentBuilder();
        refDoc = db.newDocument();
        NodeList nl = doc.getDocumentElement().getElementsByTagNameNS("http://xmlns.oracle.com/adf/jndi",
                                                                      "References");
        // With no References elements, refDoc stays empty with no root element and is still handed
        // to the connections context.
        if (nl != null && nl.getLength() > 0) {
            for (int i = 0; i < nl.getLength(); i++) {
                Element referencesElement = (Element) nl.item(i);
                // Deep import, since nodes cannot be appended to a document other than their owner
                // without it. A document has one root, so later References go under the first.
                Node adoptedNode = refDoc.importNode(referencesElement, true);
                (i == 0 ? refDoc : refDoc.getDocumentElement()).appendChild(adoptedNode);
            }
            if (logger.isFine())
                logger.fine(MDSUtil.getDocumentASString(refDoc));
        }
        connCtx = AdfInitialContext.createDOMBasedConnectionsContext(namedContext, refDoc, true, null);
        // Runs only after the new context is assigned, so caches are cleared only when a load
        // succeeds.
        resetCACache();
    }

    /**
     * Only application scope invalidation triggers cleanup; the MDS listener is not unregistered
     * when the MDS instance is missing or already released.
     */
    public void scopeInvalidated(String scopeName) {
        if ("applicationScope".equals(scopeName)) {
            if (mdsListener != null) {
                MDSInstance mdsInstance = (MDSInstance) ADFContext.getCurrent().getMDSInstanceAsObject();
                if (mdsInstance != null && !mdsInstance.isReleased()) {
                    NotificationManager mgr = NotificationManager.get(mdsInstance);
                    mgr.unregisterListener(this.getAbsolutePath(domainConfigPath), null, null, mdsListener);
                }
            }
            if (namedContext != null) {
                ADFContext.getCurrent();
                ADFContext.unregisterNamedContext(namedContext);
            }
        }
    }
        
    /*
    * Ensure that the path starts with a '/'.
    */
    private String getAbsolutePath(String url) {
        String path = url;
        if ((path != null) && (!path.startsWith("/"))) {
            path = "/" + path;
        }

        return path;
    }
    
    /**
     * Synchronized so overlapping change events cannot run load concurrently; on failure the error
     * is logged and the previous connections context stays in use.
     */
    private synchronized void reloadIfChanged() {
        try {
            if (mdsStore.hasChanged(this.domainConfigPath)) {
                load();
            }
        } catch (Exception e) {
            logger.info("Not able to reload ADFDomainConfig");
            if (logger.isFine())
                logger.fine("Exception while reloading " + this.domainConfigPath,e);
        }
    }

    /**
     * Drops the cached application-scope entry and notifies ADFContextManager by application name;
     * any failure is ignored so a reload still counts as done.
     */
    private void resetCACache() {
        try {
            Map scope = ADFContext.getCurrent().getApplicationScope();
            scope.remove("_cache_application_scope_");
            String appName = ADFContext.getCurrent().getApplicationName();
            if (appName != null) {
                ADFContextManager.connectionsFileChanged(appName);
            }
        } catch (Exception ignore) {
        }

    }

    /**
     * Notifications arrive outside the application's request flow, so each event sets up the right
     * ADFContext first and restores the previous one afterwards.
     */
    private class AdfDomainConfigMDSChangeListener implements MOChangeListener {

        public void metadataObjectChanged(MOChangeEvent event, MDSInstance mdsInstance) {
            if (event == null) {
                return;
            }
            ADFContext oldContext = null;
            try {
                oldContext = initADFContext();
                ChangeType changeType = event.getMOChange().getChangeType();
                if (logger.isFine())
                    logger.fine("Got MDS Event for "+changeType);
                // Other change types are ignored, and even update or create reloads only when the
                // backing store reports the document changed.
                if (ChangeType.UPDATE.equals(changeType) || ChangeType.CREATE.equals(changeType)) {
                    reloadIfChanged();
                }
            } finally {
                resetADFContext(oldContext);
            }

        }
    }

    /**
     * get current ADFContext, without creating one if it does not exist
     * @return ADFContext
     */
    private ADFContext getADFContext() {
        return ADFContext.hasCurrent() ? ADFContext.getCurrent() : null;
    }
    
    /**
     * Makes the named ADFContext current, if a named context is set,
     * otherwise initializes a new ADFContext from the external context.
     * @return the ADFContext that was current before
     */
    private ADFContext initADFContext() {
        ADFContext oldContext = null;
        if (namedContext == null) {
            oldContext = ADFContext.initADFContext(externalContext, null, null, null);
        } else {
            // If the named context cannot be made current, the error is swallowed and the previous
            // context stays current.
            oldContext = getADFContext();
            try {
                ADFContext.get(namedContext).setAsCurrent();
            } catch (Exception e) {
            }
        }
        return oldContext;
    }
    
    /**
     * Restores the given ADFContext as the current one.
     * @param oldContext
     */
    private void resetADFContext(ADFContext oldContext) {
        ADFContext.resetADFContext(oldContext);
    }
}
