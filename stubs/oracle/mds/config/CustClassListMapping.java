// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.config;

import oracle.mds.cust.CustClassList;

/**
 * The customization classes of the documents under a path.
 */
public class CustClassListMapping {
    private final String path;
    private final CustClassList list;

    /**
     * The package and type filters are not used by this stand-in.
     */
    public CustClassListMapping(String path, String packageFilter, String typeFilter, CustClassList list) {
        this.path = path;
        this.list = list;
    }

    public String getPath() {
        return path;
    }

    public CustClassList getCustClassList() {
        return list;
    }
}
