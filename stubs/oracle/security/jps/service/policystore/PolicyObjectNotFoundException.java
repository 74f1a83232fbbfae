// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore;

public class PolicyObjectNotFoundException extends PolicyStoreException {
    public PolicyObjectNotFoundException(String message) {
        super(message);
    }
}
