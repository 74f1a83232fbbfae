/*
 * Empty subclass, so English lookups return the default table unchanged.
 */
package oracle.adf.share.jndi.resources;

public class MDSBackingStoreResBundle_en extends MDSBackingStoreResBundle {
}
