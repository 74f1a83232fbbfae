// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.util;

import java.io.IOException;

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
            return PlatformData.hasApplication(PlatformData.read(), application) ? new JpsContext(application) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
