package oracle.adf.share.domain.config;

/**
 * Keys and path parts used to locate the domain config document in MDS.
 */
public final class ADFDomainConfigConstants {
    //ADF config property for domain config path
    public static final String ADF_DOMAIN_CONFIG_PROP = "oracle.adf.domain.config.path";
    //ADF config path if config path property not set, from config path root
    public static final String ADF_DOMAIN_CONFIG_PATH = "oracle/adf/META-INF";
    //The global ADF Config file name
    public static final String ADF_DOMAIN_CONFIG_FILE = "adf-domain-config.xml";
    //ADF Config file path, META-INF folder and then the domain config file
    public static final String ADF_DOMAIN_CONFIG ="META-INF/adf-domain-config.xml";
    //The path for global ADF Config
    public static final String GLOBAL_ADF_CONFIG = "adf/adf-domain-mbean-config.xml";
    //The name of the named context
    public static final String NAMED_ADF_CONFIG = "_AdfShareGlobalConfig_";
}
