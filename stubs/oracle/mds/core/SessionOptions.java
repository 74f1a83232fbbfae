// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

import java.util.Locale;

import oracle.mds.config.CustConfig;
import oracle.mds.versioning.VersionContext;

/**
 * How a session is opened: its customizations and the version context (sandbox) it works in.
 */
public class SessionOptions {
    private final IsolationLevel isolationLevel;
    private final Locale locale;
    private final CustConfig custConfig;
    private final VersionContext versionContext;
    private final String versionCreatorName;
    private final Object customizationPolicy;
    private final Object servletContext;

    public SessionOptions(IsolationLevel isolationLevel, Locale locale, CustConfig custConfig) {
        this(isolationLevel, locale, custConfig, null, null, null, null);
    }

    public SessionOptions(IsolationLevel isolationLevel, Locale locale, CustConfig custConfig,
                          VersionContext versionContext, String versionCreatorName, Object customizationPolicy) {
        this(isolationLevel, locale, custConfig, versionContext, versionCreatorName, customizationPolicy, null);
    }

    public SessionOptions(IsolationLevel isolationLevel, Locale locale, CustConfig custConfig,
                          VersionContext versionContext, String versionCreatorName, Object customizationPolicy,
                          Object servletContext) {
        this.isolationLevel = isolationLevel;
        this.locale = locale;
        this.custConfig = custConfig;
        this.versionContext = versionContext;
        this.versionCreatorName = versionCreatorName;
        this.customizationPolicy = customizationPolicy;
        this.servletContext = servletContext;
    }

    public IsolationLevel getIsolationLevel() {
        return isolationLevel;
    }

    public Locale getLocale() {
        return locale;
    }

    public CustConfig getCustConfig() {
        return custConfig;
    }

    public VersionContext getVersionContext() {
        return versionContext;
    }

    public String getVersionCreatorName() {
        return versionCreatorName;
    }

    public Object getCustomizationPolicy() {
        return customizationPolicy;
    }

    public Object getServletContextAsObject() {
        return servletContext;
    }
}
