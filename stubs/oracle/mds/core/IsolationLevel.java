// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

/**
 * How a session sees the changes of others.
 */
public enum IsolationLevel {
    READ_COMMITTED, SNAPSHOT
}
