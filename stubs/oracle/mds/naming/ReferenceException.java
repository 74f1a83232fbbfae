// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.naming;

/**
 * A document path is not valid.
 */
public class ReferenceException extends Exception {
    public ReferenceException(String message) {
        super(message);
    }
}
