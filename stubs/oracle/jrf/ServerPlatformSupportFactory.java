// Stand-in for the server platform's portability layer (oracle.jrf), which cannot be had here.
// The domain config folder is read from the system property oracle.domain.config.dir.
package oracle.jrf;

public class ServerPlatformSupportFactory {
    public static final String DOMAIN_CONFIG_DIR = "oracle.domain.config.dir";

    private static final ServerPlatformSupportFactory instance = new ServerPlatformSupportFactory();

    public static ServerPlatformSupportFactory getInstance() {
        return instance;
    }

    public String getDomainConfigDirectory() throws PortabilityLayerException {
        String dir = System.getProperty(DOMAIN_CONFIG_DIR);
        if (dir == null) {
            throw new PortabilityLayerException(DOMAIN_CONFIG_DIR + " is not set");
        }
        return dir;
    }
}
