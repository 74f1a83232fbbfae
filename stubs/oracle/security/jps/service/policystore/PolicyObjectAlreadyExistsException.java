// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore;

public class PolicyObjectAlreadyExistsException extends PolicyStoreException {
    public PolicyObjectAlreadyExistsException(String message) {
        super(message);
    }
}
