// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

/**
 * Another session changed the document since it was read.
 */
public class ConcurrentMOChangeException extends Exception {
    public ConcurrentMOChangeException(String message) {
        super(message);
    }
}
