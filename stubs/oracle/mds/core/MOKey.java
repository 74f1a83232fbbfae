// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

/**
 * A document as it was read: where it is kept and its version then.
 */
public class MOKey {
    final String location;
    final long version;

    MOKey(String location, long version) {
        this.location = location;
        this.version = version;
    }
}
