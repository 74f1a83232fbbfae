package oracle.adf.share.mds;

import oracle.mds.naming.Namespace;

/**
 * The namespaces that a sandbox covers.
 */
public final class SandboxNamespaceConfig {
    private SandboxNamespaceConfig() {
    }

    /**
     * All customization documents first, then all other documents.
     */
    public static Namespace[] getNameSpaces() {
        return new Namespace[] { new Namespace("/mdssys/cust"), new Namespace("/") };
    }
}
