// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.naming;

/**
 * The documents under a path.
 */
public class Namespace {
    private final String path;

    public Namespace(String path) {
        this.path = path;
    }

    public boolean contains(String docPath) {
        return path.equals("/") || docPath.equals(path) || docPath.startsWith(path + "/");
    }
}
