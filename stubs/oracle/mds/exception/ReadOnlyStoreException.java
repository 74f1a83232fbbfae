// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.exception;

/**
 * The repository cannot be written.
 */
public class ReadOnlyStoreException extends Exception {
    public ReadOnlyStoreException(String message) {
        super(message);
    }
}
