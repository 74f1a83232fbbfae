// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.config;

import oracle.mds.cust.CustClassList;

/**
 * The customization classes of a session, by document path.
 */
public class CustConfig {
    public static final CustConfig NO_CUSTOMIZATIONS = new CustConfig(new CustClassListMapping[0]);

    private final CustClassListMapping[] mappings;

    public CustConfig(CustClassListMapping[] mappings) {
        this.mappings = mappings;
    }

    /**
     * The class list of the longest mapped path that the document is under, or null.
     */
    public CustClassList getCustClassList(String docPath) {
        CustClassListMapping found = null;
        for (CustClassListMapping mapping : mappings) {
            String path = mapping.getPath();
            if (docPath.startsWith(path) && (found == null || path.length() > found.getPath().length())) {
                found = mapping;
            }
        }
        return found == null ? null : found.getCustClassList();
    }
}
