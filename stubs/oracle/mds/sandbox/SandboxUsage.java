// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.sandbox;

import oracle.mds.naming.Namespace;

/**
 * A sandbox by name and the namespaces it covers.
 */
public class SandboxUsage {
    private final String name;
    private final Namespace[] namespaces;

    private SandboxUsage(String name, Namespace[] namespaces) {
        this.name = name;
        this.namespaces = namespaces;
    }

    public static SandboxUsage createSandboxUsage(String name, Namespace[] namespaces) {
        return new SandboxUsage(name, namespaces);
    }

    public String getName() {
        return name;
    }

    public Namespace[] getNamespaces() {
        return namespaces;
    }
}
