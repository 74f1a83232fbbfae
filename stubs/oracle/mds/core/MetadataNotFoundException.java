// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

/**
 * No document at the path.
 */
public class MetadataNotFoundException extends Exception {
    public MetadataNotFoundException(String message) {
        super(message);
    }
}
