// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps;

public class JpsException extends Exception {
    public JpsException(Throwable cause) {
        super(cause);
    }
}
