// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.sandbox;

/**
 * The sandbox has no folder in the repository.
 */
public class SandboxNotFoundException extends Exception {
    public SandboxNotFoundException(String message) {
        super(message);
    }
}
