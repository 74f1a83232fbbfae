// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps;

import java.io.IOException;

import oracle.security.jps.service.login.LoginService;
import oracle.security.jps.service.sso.SsoService;

/**
 * The security services of an application; a null application is the default context.
 */
public class JpsContext {
    private final String application;

    public JpsContext(String application) {
        this.application = application;
    }

    /**
     * The login service, or the single sign-on service when the data file turns it on; null for
     * other services.
     */
    public Object getServiceInstance(Class<?> service) throws JpsException {
        if (service == LoginService.class) {
            return new LoginService(application);
        }
        try {
            boolean sso = service == SsoService.class && Boolean.parseBoolean(PlatformData.read().getProperty("sso"));
            return sso ? new SsoService() : null;
        } catch (IOException e) {
            throw new JpsException(e);
        }
    }
}
