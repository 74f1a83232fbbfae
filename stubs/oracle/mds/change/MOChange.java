// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.change;

/**
 * A change that a flush made to a document.
 */
public class MOChange {
    private final ChangeType type;
    private final String path;

    public MOChange(ChangeType type, String path) {
        this.type = type;
        this.path = path;
    }

    public ChangeType getChangeType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
