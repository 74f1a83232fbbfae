// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.cust;

/**
 * Which users share the values of a customization class.
 */
public enum CacheHint {
    ALL_USERS, MULTI_USER
}
