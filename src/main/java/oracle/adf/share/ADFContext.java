package oracle.adf.share;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import oracle.adf.share.common.ClassUtils;
import oracle.adf.share.config.ADFConfig;
import oracle.adf.share.mds.ADFSessionOptionsFactoryImpl;
import oracle.adf.share.security.SecurityContext;
import oracle.mds.config.CustClassListMapping;
import oracle.mds.config.CustConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.SessionOptions;
import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationClass;

/**
 * The ADF runtime context of the current thread: its environment, its scopes and its settings.
 * Settings are read, in Java's XML properties format, from META-INF/adf-config.xml on the class
 * path for a default context, and from the given URL for a named context.
 */
public class ADFContext {
    public static final String APPLICATION_SCOPE = "applicationScope";
    public static final String SESSION_SCOPE = "sessionScope";
    public static final String REQUEST_SCOPE = "requestScope";

    /** Setting that names the application. */
    public static final String APPLICATION_NAME = "oracle.adf.share.application.name";
    /** Setting that gives the enterprise id of the enterprise customization layer. */
    public static final String ENTERPRISE_ID = "oracle.adf.share.enterprise.id";
    /** Setting that gives the folder of the metadata repository. */
    public static final String MDS_REPOSITORY = "oracle.adf.share.mds.repository";
    /** Setting that names, comma-separated, the customization classes of the repository session. */
    public static final String CUSTOMIZATION_CLASSES = "oracle.adf.share.mds.customization.classes";

    private static final String DEFAULT_SETTINGS = "META-INF/adf-config.xml";

    private static final ThreadLocal<ADFContext> current = new ThreadLocal<>();
    private static final Map<String, ADFContext> namedContexts = new ConcurrentHashMap<>();
    /** Application scopes, shared by the contexts of one application and keyed by its name. */
    private static final Map<String, ADFScope> applicationScopes = new ConcurrentHashMap<>();
    /** Session scopes, shared by the contexts made for one session object. */
    private static final Map<Object, ADFScope> sessionScopes = new WeakHashMap<>();
    /** The settings of default contexts, read once. */
    private static volatile Properties defaultSettings;

    private final Environment environment;
    private final Object session;
    private final ADFConfig config;
    private final Map<String, Map> scopes = new ConcurrentHashMap<>();
    private MDSSession mdsSession;
    private final SecurityContext securityContext = new SecurityContext(this);

    private ADFContext(Object context, Object session, Properties settings) {
        this.environment = new Environment(context);
        this.session = session;
        this.config = new ADFConfig(settings, this);
    }

    /**
     * The current context; a default one is made current when there is none.
     */
    public static ADFContext getCurrent() {
        ADFContext ctx = current.get();
        if (ctx == null) {
            ctx = new ADFContext(null, null, getDefaultSettings());
            current.set(ctx);
        }
        return ctx;
    }

    public static ADFContext findCurrent() {
        return current.get();
    }

    public static boolean hasCurrent() {
        return current.get() != null;
    }

    /**
     * Makes a new context for the given environment current.
     * @return the context that was current before, or null
     */
    public static ADFContext initADFContext(Object context, Object session, Object request, Object response) {
        ADFContext old = current.get();
        current.set(new ADFContext(context, session, getDefaultSettings()));
        return old;
    }

    /**
     * Makes the given context current again; null leaves no current context.
     */
    public static void resetADFContext(ADFContext context) {
        if (context == null) {
            current.remove();
        } else {
            current.set(context);
        }
    }

    /**
     * Registers a context, by name, whose settings are read from the given URL.
     */
    public static void registerNamedContext(String name, URL settings) {
        namedContexts.put(name, new ADFContext(null, null, readSettings(settings)));
    }

    public static void unregisterNamedContext(String name) {
        namedContexts.remove(name);
    }

    /**
     * The named context, or the current one for a null name.
     */
    public static ADFContext get(String name) {
        return name == null ? getCurrent() : namedContexts.get(name);
    }

    public void setAsCurrent() {
        current.set(this);
    }

    public Map getApplicationScope() {
        Map scope = scopes.get(APPLICATION_SCOPE);
        return scope != null ? scope : applicationScope(getApplicationName());
    }

    public Map getSessionScope() {
        Map scope = scopes.get(SESSION_SCOPE);
        if (scope == null && session != null) {
            synchronized (sessionScopes) {
                scope = sessionScopes.computeIfAbsent(session, s -> new Scope(SESSION_SCOPE, null));
            }
        }
        return scope != null ? scope : createScope(SESSION_SCOPE);
    }

    public Map getRequestScope() {
        Map scope = scopes.get(REQUEST_SCOPE);
        return scope != null ? scope : createScope(REQUEST_SCOPE);
    }

    /**
     * Replaces a scope of this context.
     */
    public void putScope(String name, Map scope) {
        scopes.put(name, scope);
    }

    /**
     * Gives this context a new empty scope of that name.
     */
    public Map createScope(String name) {
        Map scope = new Scope(name, this);
        scopes.put(name, scope);
        return scope;
    }

    /**
     * Drops a scope from this context; an application scope is dropped for all the contexts of the
     * application.
     */
    public void removeScope(String name) {
        Map scope = scopes.remove(name);
        if (APPLICATION_SCOPE.equals(name) && scope == null) {
            applicationScopes.remove(applicationKey(getApplicationName()));
        } else if (SESSION_SCOPE.equals(name) && scope == null && session != null) {
            synchronized (sessionScopes) {
                sessionScopes.remove(session);
            }
        }
    }

    /**
     * The application scope of the named application, shared by all its contexts.
     */
    static ADFScope applicationScope(String applicationName) {
        return applicationScopes.computeIfAbsent(applicationKey(applicationName),
                                                 k -> new Scope(APPLICATION_SCOPE, null));
    }

    private static String applicationKey(String applicationName) {
        return applicationName == null ? "" : applicationName;
    }

    public String getApplicationName() {
        return getADFContextProperty(APPLICATION_NAME);
    }

    public String getEnterpriseId() {
        return getADFContextProperty(ENTERPRISE_ID);
    }

    public String getADFContextProperty(String name) {
        return config.getProperty(name);
    }

    public SecurityContext getSecurityContext() {
        return securityContext;
    }

    public ADFConfig getADFConfigEx() {
        return config;
    }

    /**
     * The metadata repository of the folder that the settings name, or null.
     */
    public Object getMDSInstanceAsObject() {
        String folder = getADFContextProperty(MDS_REPOSITORY);
        return folder == null ? null : MDSInstance.getInstance(new File(folder));
    }

    /**
     * The context's repository session, opened on first use with the options that
     * ADFSessionOptionsFactoryImpl makes from the context's defaults; null without a repository.
     */
    public synchronized Object getMDSSessionAsObject() {
        MDSInstance instance = (MDSInstance)getMDSInstanceAsObject();
        if (mdsSession == null && instance != null) {
            Object servletContext = hasEnvironment() && isJEE() ? environment.getContext() : null;
            SessionOptions defaults = new SessionOptions(IsolationLevel.READ_COMMITTED, null, getCustConfig(),
                                                         null, null, null, servletContext);
            mdsSession = instance.createSession(new ADFSessionOptionsFactoryImpl().createSessionOptions(defaults), null);
        }
        return mdsSession;
    }

    public synchronized boolean hasMDSSession() {
        return mdsSession != null;
    }

    /**
     * The customization classes that the settings name, for all documents.
     */
    private CustConfig getCustConfig() {
        String names = getADFContextProperty(CUSTOMIZATION_CLASSES);
        if (names == null || names.trim().isEmpty()) {
            return CustConfig.NO_CUSTOMIZATIONS;
        }
        String[] classNames = names.split(",");
        CustomizationClass[] classes = new CustomizationClass[classNames.length];
        try {
            for (int i = 0; i < classNames.length; i++) {
                classes[i] = (CustomizationClass)ClassUtils.forName(classNames[i].trim()).getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new ADFShareException("Cannot make the customization classes " + names, e);
        }
        return new CustConfig(new CustClassListMapping[] { new CustClassListMapping("/", null, null, new CustClassList(classes)) });
    }

    public boolean hasEnvironment() {
        return environment.getContext() != null;
    }

    public Environment getEnvironment() {
        return environment;
    }

    /**
     * True when the environment is a servlet context.
     */
    public boolean isJEE() {
        return environment.getContext() instanceof javax.servlet.ServletContext;
    }

    private static Properties getDefaultSettings() {
        if (defaultSettings == null) {
            defaultSettings = readSettings(null);
        }
        return defaultSettings;
    }

    private static Properties readSettings(URL url) {
        Properties settings = new Properties();
        try {
            if (url == null) {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                url = (loader != null ? loader : ADFContext.class.getClassLoader()).getResource(DEFAULT_SETTINGS);
            }
            if (url != null) {
                try (InputStream in = url.openStream()) {
                    settings.loadFromXML(in);
                }
            }
        } catch (IOException e) {
            throw new ADFShareException("Cannot read the ADF settings from " + url, e);
        }
        return settings;
    }

    /**
     * The object that the context was made for, such as a servlet context.
     */
    public static final class Environment {
        private final Object context;

        Environment(Object context) {
            this.context = context;
        }

        public Object getContext() {
            return context;
        }
    }

    /**
     * A scope of its own context, or, when the owner is null, shared by all the contexts of an
     * application or of a session.
     */
    private static final class Scope extends HashMap implements ADFScope {
        private final String name;
        private final transient ADFContext owner;

        Scope(String name, ADFContext owner) {
            this.name = name;
            this.owner = owner;
        }

        public Object putTransient(Object key, Object value) {
            return put(key, value);
        }

        public void invalidate() {
            ADFScopeHelper.fireScopeInvalidated(name, this);
            if (owner != null) {
                owner.removeScope(name);
            } else {
                ADFContext current = findCurrent();
                if (current != null) {
                    current.scopes.remove(name, this);
                }
                Map<?, ADFScope> shared = APPLICATION_SCOPE.equals(name) ? applicationScopes : sessionScopes;
                synchronized (shared) {
                    shared.values().removeIf(scope -> scope == this);
                }
            }
        }

        public void addScopeListener(ADFScopeListener listener) {
            ADFScopeHelper.addScopeListener(listener, this);
        }

        public void removeScopeListener(ADFScopeListener listener) {
            ADFScopeHelper.removeScopeListener(listener, this);
        }
    }
}
