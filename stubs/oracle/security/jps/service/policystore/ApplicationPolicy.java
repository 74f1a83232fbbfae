// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore;

import java.io.IOException;
import java.security.CodeSource;
import java.security.Permission;
import java.security.Principal;
import java.security.UnresolvedPermission;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.security.jps.PlatformData;
import oracle.security.jps.principals.JpsPrincipal;
import oracle.security.jps.principals.JpsPrincipalType;
import oracle.security.jps.service.policystore.info.AppRoleEntry;
import oracle.security.jps.service.policystore.info.GrantEntry;
import oracle.security.jps.service.policystore.info.GranteeEntry;
import oracle.security.jps.service.policystore.info.PermissionEntry;
import oracle.security.jps.service.policystore.info.PrincipalEntry;
import oracle.security.jps.service.policystore.info.RoleMemberEntry;

/**
 * The policy of an application: its roles, from the data file, and the permissions granted, kept
 * in memory as UnresolvedPermissions.
 */
public class ApplicationPolicy {
    private final String application;
    private final Map<Principal, List<Permission>> grants = new LinkedHashMap<>();

    ApplicationPolicy(String application) {
        this.application = application;
    }

    /**
     * The role of that name, with its members; an empty list when there is none.
     */
    public List<AppRoleEntry> searchAppRoles(String name) throws PolicyStoreException {
        String members;
        try {
            members = PlatformData.read().getProperty("app." + application + ".role." + name);
        } catch (IOException e) {
            throw new PolicyStoreException("The policy store is not available: " + e.getMessage());
        }
        List<AppRoleEntry> roles = new ArrayList<>();
        if (members != null) {
            List<RoleMemberEntry> entries = new ArrayList<>();
            for (String member : members.split(",")) {
                String[] kind = member.trim().split(":", 2);
                JpsPrincipalType type = "user".equals(kind[0]) ? JpsPrincipalType.JPS_USER
                    : "group".equals(kind[0]) ? JpsPrincipalType.JPS_ENTERPRISE_ROLE : JpsPrincipalType.JPS_APPLICATION_ROLE;
                entries.add(new RoleMemberEntry(new JpsPrincipal(kind[1], type)));
            }
            roles.add(new AppRoleEntry(new JpsPrincipal(name, JpsPrincipalType.JPS_APPLICATION_ROLE), entries));
        }
        return roles;
    }

    public synchronized List<GrantEntry> getGrantEntries() {
        List<GrantEntry> entries = new ArrayList<>();
        grants.forEach((principal, permissions) -> {
            List<PermissionEntry> permissionEntries = new ArrayList<>();
            permissions.forEach(permission -> permissionEntries.add(new PermissionEntry(permission)));
            entries.add(new GrantEntry(new GranteeEntry(List.of(new PrincipalEntry(principal))), permissionEntries));
        });
        return entries;
    }

    /**
     * Grants each permission to each principal; nothing is granted when one of them is already.
     * The code source is not used by this stand-in.
     */
    public synchronized void grant(Principal[] principals, CodeSource codeSource, Permission[] permissions)
        throws PolicyStoreException {
        for (Principal principal : principals) {
            for (Permission permission : permissions) {
                if (grants.getOrDefault(principal, List.of()).contains(unresolved(permission))) {
                    throw new PolicyObjectAlreadyExistsException(permission + " is already granted to " + principal.getName());
                }
            }
        }
        for (Principal principal : principals) {
            for (Permission permission : permissions) {
                grants.computeIfAbsent(principal, p -> new ArrayList<>()).add(unresolved(permission));
            }
        }
    }

    /**
     * Revokes each permission from each principal; nothing is revoked when one of them is not
     * granted.
     */
    public synchronized void revoke(Principal[] principals, CodeSource codeSource, Permission[] permissions)
        throws PolicyStoreException {
        for (Principal principal : principals) {
            for (Permission permission : permissions) {
                if (!grants.getOrDefault(principal, List.of()).contains(unresolved(permission))) {
                    throw new PolicyObjectNotFoundException(permission + " is not granted to " + principal.getName());
                }
            }
        }
        for (Principal principal : principals) {
            List<Permission> granted = grants.get(principal);
            for (Permission permission : permissions) {
                granted.remove(unresolved(permission));
            }
            if (granted.isEmpty()) {
                grants.remove(principal);
            }
        }
    }

    private static Permission unresolved(Permission permission) {
        return permission instanceof UnresolvedPermission ? permission
            : new UnresolvedPermission(permission.getClass().getName(), permission.getName(), permission.getActions(), null);
    }
}
