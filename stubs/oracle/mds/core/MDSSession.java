// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.mds.change.ChangeType;
import oracle.mds.change.MOChange;
import oracle.mds.config.CustConfig;
import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationClass;
import oracle.mds.exception.ReadOnlyStoreException;
import oracle.mds.naming.ReferenceException;
import oracle.mds.notifications.NotificationManager;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.versioning.VersionContext;

import org.w3c.dom.Document;

/**
 * A unit of work on a repository. A document of a customization layer is kept at
 * /mdssys/cust/&lt;layer name&gt;/&lt;layer value&gt;&lt;document path&gt;; the documents that a
 * sandbox covers are kept in its folder.
 */
public class MDSSession implements RestrictedSession {
    private static final String CUST_FOLDER = "/mdssys/cust";

    private final MDSInstance instance;
    private final SessionOptions options;
    /** The mutable objects of the session, by the path they are written to. */
    private final Map<String, MetadataObject> mutable = new LinkedHashMap<>();
    /** Documents whose customizations the next flush deletes. */
    private final Set<String> deletions = new LinkedHashSet<>();

    MDSSession(MDSInstance instance, SessionOptions options) {
        this.instance = instance;
        this.options = options;
    }

    public MOReference getMOReference(String path) throws ReferenceException {
        if (path == null || !path.startsWith("/")) {
            throw new ReferenceException("Not an absolute document path: " + path);
        }
        return new MOReference(path);
    }

    public MetadataObject getMetadataObject(MOReference ref) throws MetadataNotFoundException, MDSIOException {
        return getMetadataObject(ref, custClassList(ref.getPath()), null);
    }

    /**
     * The document of the most specific layer of the list that has one, else the base document.
     * The hint is not used by this stand-in.
     */
    public synchronized MetadataObject getMetadataObject(MOReference ref, CustClassList list, Object hint)
        throws MetadataNotFoundException, MDSIOException {
        List<String> layers = layers(ref.getPath(), list);
        MetadataObject mo = mutable.get(location(ref.getPath(), layers));
        return mo != null ? mo : read(ref.getPath(), layers, false);
    }

    public MetadataObject getMutableMO(MOReference ref)
        throws MetadataNotFoundException, MDSIOException, ReadOnlyStoreException {
        return getMutableMO(ref, custClassList(ref.getPath()), null);
    }

    /**
     * Like getMetadataObject, but the object is written, to the last layer of the list, by the
     * next flush. A session hands out one mutable object per document and layer.
     */
    public synchronized MetadataObject getMutableMO(MOReference ref, CustClassList list, Object hint)
        throws MetadataNotFoundException, MDSIOException, ReadOnlyStoreException {
        List<String> layers = layers(ref.getPath(), list);
        MetadataObject mo = mutable.get(location(ref.getPath(), layers));
        if (mo == null) {
            if (!Files.isWritable(instance.getRoot().toPath())) {
                throw new ReadOnlyStoreException(instance.getName() + " cannot be written");
            }
            mo = read(ref.getPath(), layers, true);
            mutable.put(mo.location, mo);
        }
        return mo;
    }

    public synchronized MetadataObject createMetadataObject(String path, Document document) throws ReferenceException {
        MetadataObject mo = new MetadataObject(this, getMOReference(path).getPath(), path, document, true, true);
        mutable.put(path, mo);
        return mo;
    }

    public synchronized void detachMetadataObject(MetadataObject mo) {
        mutable.values().removeIf(attached -> attached == mo);
    }

    public synchronized void deleteAllCustomizations(MOReference ref) {
        deletions.add(ref.getPath());
    }

    public synchronized boolean hasChanges() {
        return !deletions.isEmpty() || mutable.values().stream().anyMatch(mo -> mo.isNew() || mo.isUpdated());
    }

    /**
     * True when a session flushed the document since the key was taken.
     */
    public boolean hasChanged(MOKey key) {
        return instance.getVersion(key.location) != key.version;
    }

    public void flushChanges() throws ConcurrentMOChangeException, ValidationException, MDSIOException {
        flushChanges(false, null, null);
    }

    /**
     * Writes the new and edited documents, and deletes the customizations asked for, then tells
     * the change listeners. Fails, writing nothing, when another session flushed one of the
     * documents since it was read, or when a document has no root element and validation is on.
     * The first argument and the lock are not used by this stand-in.
     */
    public void flushChanges(boolean keepSession, ValidationType[] validation, Object lock)
        throws ConcurrentMOChangeException, ValidationException, MDSIOException {
        boolean validate = validation == null || !Arrays.asList(validation).contains(ValidationType.NO_VALIDATION);
        List<MOChange> changes = new ArrayList<>();
        synchronized (this) {
            synchronized (instance) {
                List<MetadataObject> changed = new ArrayList<>();
                for (MetadataObject mo : mutable.values()) {
                    if (mo.isNew() || mo.isUpdated()) {
                        if (mo.isStale() || mo.isNew() && file(mo.location).exists()) {
                            throw new ConcurrentMOChangeException(mo.path + " was changed by another session");
                        }
                        if (validate && mo.getDocument().getDocumentElement() == null) {
                            throw new ValidationException(mo.path + " has no root element");
                        }
                        changed.add(mo);
                    }
                }
                for (MetadataObject mo : changed) {
                    MDSInstance.write(file(mo.location), mo.getDocument());
                    changes.add(new MOChange(mo.isNew() ? ChangeType.CREATE : ChangeType.UPDATE, mo.path));
                    mo.flushed(instance.nextVersion(file(mo.path).getPath()));
                }
                for (String path : deletions) {
                    File[] layers = file(CUST_FOLDER).listFiles();
                    for (File layer : layers == null ? new File[0] : layers) {
                        File[] values = layer.listFiles();
                        for (File value : values == null ? new File[0] : values) {
                            new File(value, path).delete();
                        }
                    }
                    instance.nextVersion(file(path).getPath());
                    changes.add(new MOChange(ChangeType.UPDATE, path));
                }
                deletions.clear();
            }
        }
        for (MOChange change : changes) {
            NotificationManager.get(instance).fire(change);
        }
    }

    public void cancelChanges() {
        cancelChanges(null);
    }

    /**
     * Drops the unflushed changes: new objects are detached, edited ones get their document back.
     */
    public synchronized void cancelChanges(Object lock) {
        deletions.clear();
        mutable.values().removeIf(MetadataObject::isNew);
        mutable.values().forEach(MetadataObject::revert);
    }

    /**
     * Drops the unflushed changes and the objects the session read.
     */
    public synchronized void reset(Object lock) {
        cancelChanges(lock);
        mutable.clear();
    }

    public SessionOptions getSessionOptions() {
        return options;
    }

    public IsolationLevel getIsolationLevel() {
        return options.getIsolationLevel();
    }

    public MDSInstance getMDSInstance() {
        return instance;
    }

    /**
     * The file a document is written to: in the sandbox folder when the session's version context
     * covers the document.
     */
    File file(String path) {
        VersionContext context = options.getVersionContext();
        File sandbox = context == null ? null : context.getFolder(path);
        return new File(sandbox != null ? sandbox : instance.getRoot(), path);
    }

    long version(String path) {
        return instance.getVersion(file(path).getPath());
    }

    private CustClassList custClassList(String path) {
        CustConfig config = options.getCustConfig();
        return config == null ? null : config.getCustClassList(path);
    }

    /**
     * The documents of the layers of the list that give a value, the most general first.
     */
    private List<String> layers(String path, CustClassList list) {
        List<String> layers = new ArrayList<>();
        for (CustomizationClass cc : list == null ? new CustomizationClass[0] : list.getCustomizationClasses()) {
            String name = cc.getName();
            String[] values = cc.getValue(this, null);
            if (values != null && values.length > 0) {
                layers.add(CUST_FOLDER + "/" + name + "/" + values[0] + path);
            }
        }
        return layers;
    }

    /**
     * Where a document read through these layers is written: the last layer, else the base.
     */
    private static String location(String path, List<String> layers) {
        return layers.isEmpty() ? path : layers.get(layers.size() - 1);
    }

    /**
     * Reads the most specific document there is: a layer's before the base, a sandbox copy before
     * the main one.
     */
    private MetadataObject read(String path, List<String> layers, boolean forUpdate)
        throws MetadataNotFoundException, MDSIOException {
        String location = location(path, layers);
        List<String> candidates = new ArrayList<>(layers);
        candidates.add(0, path);
        for (int i = candidates.size() - 1; i >= 0; i--) {
            for (File file : new File[] { file(candidates.get(i)), new File(instance.getRoot(), candidates.get(i)) }) {
                if (file.isFile()) {
                    return new MetadataObject(this, path, location, MDSInstance.read(file), forUpdate, false);
                }
            }
        }
        throw new MetadataNotFoundException("No document " + path + " in " + instance.getName());
    }
}
