// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

/**
 * The session that customization classes are asked for their values in.
 */
public interface RestrictedSession {
}
