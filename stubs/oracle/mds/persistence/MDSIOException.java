// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.persistence;

/**
 * The repository failed to read or write a document.
 */
public class MDSIOException extends Exception {
    public MDSIOException(String message) {
        super(message);
    }
}
