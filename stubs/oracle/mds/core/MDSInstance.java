// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.mds.persistence.MDSIOException;

import org.w3c.dom.Document;

/**
 * A repository: a folder of XML documents, one instance per folder. It keeps the version of each
 * document that its sessions flushed.
 */
public class MDSInstance {
    private static final Map<File, MDSInstance> instances = new ConcurrentHashMap<>();

    private final File root;
    private final Map<String, Long> versions = new HashMap<>();

    private MDSInstance(File root) {
        this.root = root;
    }

    public static MDSInstance getInstance(File root) {
        return instances.computeIfAbsent(root.getAbsoluteFile(), MDSInstance::new);
    }

    public MDSSession createSession(SessionOptions options, Object userStateHandler) {
        return new MDSSession(this, options);
    }

    public String getName() {
        return root.getPath();
    }

    /**
     * Instances of this stand-in live as long as the program.
     */
    public boolean isReleased() {
        return false;
    }

    public File getRoot() {
        return root;
    }

    synchronized long getVersion(String file) {
        return versions.getOrDefault(file, 0L);
    }

    synchronized long nextVersion(String file) {
        return versions.merge(file, 1L, Long::sum);
    }

    static Document read(File file) throws MDSIOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(file);
        } catch (Exception e) {
            throw new MDSIOException("Cannot read " + file + ": " + e);
        }
    }

    static void write(File file, Document document) throws MDSIOException {
        try {
            file.getParentFile().mkdirs();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
        } catch (Exception e) {
            throw new MDSIOException("Cannot write " + file + ": " + e);
        }
    }
}
