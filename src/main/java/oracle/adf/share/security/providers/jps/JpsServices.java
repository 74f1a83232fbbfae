package oracle.adf.share.security.providers.jps;

/**
 * The configuration of the security platform that the JPS provider works with.
 */
public class JpsServices {
    private String applicationName;

    /**
     * Reads the configuration: the application whose policy applies.
     */
    public void initJpsConfig() {
        applicationName = JpsUtil.getApplicationName();
    }

    public String getApplicationName() {
        return applicationName;
    }
}
