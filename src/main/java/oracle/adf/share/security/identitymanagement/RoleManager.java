package oracle.adf.share.security.identitymanagement;

import java.security.Principal;

/**
 * Resolves the principals of enterprise roles and groups to roles.
 */
public class RoleManager {

    /**
     * The role of the principal, or null for none.
     */
    public Role getRole(Principal rolePrincipal) {
        return rolePrincipal == null ? null : new Role(rolePrincipal.getName());
    }
}
