// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore.info;

import java.util.List;

/**
 * The permissions granted to a grantee.
 */
public class GrantEntry {
    private final GranteeEntry grantee;
    private final List<PermissionEntry> permissions;

    public GrantEntry(GranteeEntry grantee, List<PermissionEntry> permissions) {
        this.grantee = grantee;
        this.permissions = permissions;
    }

    public GranteeEntry getGranteeEntry() {
        return grantee;
    }

    public List<PermissionEntry> getPermissionEntries() {
        return permissions;
    }
}
