// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.core;

/**
 * Whether a flush checks the documents first.
 */
public enum ValidationType {
    NO_VALIDATION, ALL_VALIDATION
}
