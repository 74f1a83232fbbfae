// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.util;

import java.io.IOException;
import java.util.Properties;

import oracle.security.jps.JpsContext;
import oracle.security.jps.PlatformData;

public final class JpsServicesUtil {
    private JpsServicesUtil() {
    }

    /**
     * The security context of an application that the data file knows, or the default context
     * for "default"; null otherwise.
     */
    public static JpsContext getAppJpsContext(String application) {
        if ("default".equals(application)) {
            return new JpsContext(null);
        }
        try {
            Properties data = PlatformData.read();
            boolean known = application != null && (application.equals(data.getProperty("application"))
                || data.stringPropertyNames().stream().anyMatch(key -> key.startsWith("app." + application + ".")));
            return known ? new JpsContext(application) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
