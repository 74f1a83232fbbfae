// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.security.jps.PlatformData;

/**
 * The policies of the applications that the data file knows.
 */
public class PolicyStore {
    private static final Map<String, ApplicationPolicy> policies = new ConcurrentHashMap<>();

    public ApplicationPolicy getApplicationPolicy(String application) throws PolicyStoreException {
        try {
            if (!PlatformData.hasApplication(PlatformData.read(), application)) {
                throw new PolicyObjectNotFoundException("No policy of the application " + application);
            }
        } catch (IOException e) {
            throw new PolicyStoreException("The policy store is not available: " + e.getMessage());
        }
        return policies.computeIfAbsent(application, ApplicationPolicy::new);
    }
}
