// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.internal.api.runtime;

import java.io.IOException;

import oracle.security.jps.PlatformData;

public final class AppSecurityContext {
    private AppSecurityContext() {
    }

    /**
     * The id of the deployed application, from the data file; null when it names none.
     */
    public static String getApplicationID() {
        try {
            return PlatformData.read().getProperty("application");
        } catch (IOException e) {
            return null;
        }
    }
}
