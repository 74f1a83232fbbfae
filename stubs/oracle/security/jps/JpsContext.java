// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps;

import oracle.security.jps.service.login.LoginService;

/**
 * The security services of an application; a null application is the default context.
 */
public class JpsContext {
    private final String application;

    public JpsContext(String application) {
        this.application = application;
    }

    /**
     * The login service; null for other services.
     */
    public Object getServiceInstance(Class<?> service) {
        return service == LoginService.class ? new LoginService(application) : null;
    }
}
