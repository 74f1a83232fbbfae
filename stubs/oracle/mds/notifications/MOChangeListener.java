// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.notifications;

import oracle.mds.core.MDSInstance;

/**
 * Told when a flush changed a document it listens to.
 */
public interface MOChangeListener {
    void metadataObjectChanged(MOChangeEvent event, MDSInstance instance);
}
