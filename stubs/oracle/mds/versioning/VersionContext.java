// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.versioning;

import java.io.File;

import oracle.mds.naming.Namespace;

/**
 * Where a session reads and writes: a sandbox folder for the documents of its namespaces.
 */
public class VersionContext {
    private final File folder;
    private final Namespace[] namespaces;

    public VersionContext(File folder, Namespace[] namespaces) {
        this.folder = folder;
        this.namespaces = namespaces;
    }

    /**
     * The sandbox folder when it covers the document, else null.
     */
    public File getFolder(String docPath) {
        for (Namespace namespace : namespaces) {
            if (namespace.contains(docPath)) {
                return folder;
            }
        }
        return null;
    }
}
