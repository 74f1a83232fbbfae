// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service;

import oracle.security.jps.JpsException;
import oracle.security.jps.service.idstore.IdentityStoreService;

/**
 * Finds the platform's services by type.
 */
public class ServiceLocator {
    /**
     * The identity store service; null for other services.
     */
    public Object lookup(Class<?> service) throws JpsException {
        return service == IdentityStoreService.class ? new IdentityStoreService() : null;
    }
}
