package oracle.adf.share.config;

import java.util.Properties;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;
import oracle.adf.share.ADFScopeListener;
import oracle.adf.share.common.util.ADFPropertiesUtil;

/**
 * The configuration of one ADFContext: the settings read from its settings file, and the listeners
 * told when the context's application scope ends.
 */
public class ADFConfig {
    private final Properties settings;
    private final ADFContext context;

    public ADFConfig(Properties settings, ADFContext context) {
        this.settings = settings;
        this.context = context;
    }

    /**
     * The setting of that name; a setting missing from the file is read from the system property
     * of the same name.
     */
    public String getProperty(String name) {
        String value = settings.getProperty(name);
        return value != null ? value : ADFPropertiesUtil.getSystemProperty(name);
    }

    public void addScopeListener(ADFScopeListener listener) {
        ((ADFScope)context.getApplicationScope()).addScopeListener(listener);
    }
}
