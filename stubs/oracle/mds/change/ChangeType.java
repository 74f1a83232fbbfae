// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.change;

/**
 * What a flush did to a document.
 */
public enum ChangeType {
    CREATE, UPDATE
}
