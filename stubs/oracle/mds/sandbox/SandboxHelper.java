// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.sandbox;

import java.io.File;

import oracle.mds.core.MDSInstance;
import oracle.mds.versioning.VersionContext;

/**
 * The sandboxes of a repository: folders under mdssys/sandbox.
 */
public class SandboxHelper {
    private final MDSInstance instance;

    private SandboxHelper(MDSInstance instance) {
        this.instance = instance;
    }

    public static SandboxHelper get(MDSInstance instance) {
        return new SandboxHelper(instance);
    }

    /**
     * A version context that reads and writes the covered documents in the sandbox's folder.
     */
    public VersionContext createVersionContext(SandboxUsage usage) throws SandboxNotFoundException {
        File folder = new File(instance.getRoot(), "mdssys/sandbox/" + usage.getName());
        if (!folder.isDirectory()) {
            throw new SandboxNotFoundException("No sandbox " + usage.getName() + " in " + instance.getName());
        }
        return new VersionContext(folder, usage.getNamespaces());
    }
}
