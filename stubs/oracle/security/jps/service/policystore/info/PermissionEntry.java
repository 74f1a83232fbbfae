// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore.info;

import java.security.Permission;

public class PermissionEntry {
    private final Permission permission;

    public PermissionEntry(Permission permission) {
        this.permission = permission;
    }

    /**
     * The permission as the policy keeps it: an UnresolvedPermission.
     */
    public Permission getPermission() {
        return permission;
    }
}
