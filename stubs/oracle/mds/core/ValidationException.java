// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

/**
 * A document to flush is not valid.
 */
public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
