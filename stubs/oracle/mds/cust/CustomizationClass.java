// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.cust;

import oracle.mds.core.MetadataObject;
import oracle.mds.core.RestrictedSession;

/**
 * A customization layer: its name, and the value that picks the layer's documents.
 */
public abstract class CustomizationClass {
    public abstract String getName();

    public abstract String[] getValue(RestrictedSession session, MetadataObject mo);

    public abstract CacheHint getCacheHint();
}
