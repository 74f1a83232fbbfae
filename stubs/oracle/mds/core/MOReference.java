// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

/**
 * A document of the repository, by its absolute path.
 */
public class MOReference {
    private final String path;

    MOReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
