// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore;

public class PolicyStoreException extends Exception {
    public PolicyStoreException(String message) {
        super(message);
    }
}
