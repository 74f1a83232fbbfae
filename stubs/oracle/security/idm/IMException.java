// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.idm;

public class IMException extends Exception {
    public IMException(String message) {
        super(message);
    }
}
