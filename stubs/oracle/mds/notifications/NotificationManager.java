// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.notifications;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.mds.change.MOChange;
import oracle.mds.config.MDSConfigurationException;
import oracle.mds.core.MDSInstance;

/**
 * The change listeners of a repository, by document path.
 */
public class NotificationManager {
    private static final Map<MDSInstance, NotificationManager> managers = new WeakHashMap<>();

    private final MDSInstance instance;
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

    private NotificationManager(MDSInstance instance) {
        this.instance = instance;
    }

    public static synchronized NotificationManager get(MDSInstance instance) {
        return managers.computeIfAbsent(instance, NotificationManager::new);
    }

    /**
     * The type and package filters are not used by this stand-in.
     */
    public void registerListener(String path, String typeFilter, String packageFilter, MOChangeListener listener)
        throws MDSConfigurationException {
        if (path == null || !path.startsWith("/") || listener == null) {
            throw new MDSConfigurationException("A listener needs an absolute document path: " + path);
        }
        listeners.add(new Object[] { path, listener });
    }

    public void unregisterListener(String path, String typeFilter, String packageFilter, MOChangeListener listener) {
        listeners.removeIf(entry -> entry[0].equals(path) && entry[1] == listener);
    }

    /**
     * Tells the listeners of the changed document.
     */
    public void fire(MOChange change) {
        for (Object[] entry : listeners) {
            if (entry[0].equals(change.getPath())) {
                ((MOChangeListener)entry[1]).metadataObjectChanged(new MOChangeEvent(change), instance);
            }
        }
    }
}
