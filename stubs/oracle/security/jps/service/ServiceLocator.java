// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service;

import oracle.security.jps.JpsException;
import oracle.security.jps.service.idstore.IdentityStoreService;
import oracle.security.jps.service.policystore.PolicyStore;

/**
 * Finds the platform's services by type.
 */
public class ServiceLocator {
    private static final PolicyStore policyStore = new PolicyStore();

    /**
     * The identity store service or the policy store; null for other services.
     */
    public Object lookup(Class<?> service) throws JpsException {
        return service == IdentityStoreService.class ? new IdentityStoreService()
            : service == PolicyStore.class ? policyStore : null;
    }
}
