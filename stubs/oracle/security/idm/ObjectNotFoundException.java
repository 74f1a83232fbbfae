// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.idm;

public class ObjectNotFoundException extends IMException {
    public ObjectNotFoundException(String message) {
        super(message);
    }
}
