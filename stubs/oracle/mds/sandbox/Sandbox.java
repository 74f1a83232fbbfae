// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.sandbox;

/**
 * A sandbox of the repository: the type only.
 */
public class Sandbox {
}
