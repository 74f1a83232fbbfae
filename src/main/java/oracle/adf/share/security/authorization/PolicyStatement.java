/*
 * Pairs one principal with one permission as a value fixed at construction and read back through
 * two getters, with no checks, so either may be null.
 */
package oracle.adf.share.security.authorization;

import java.security.Permission;
import java.security.Principal;

/**
 * A permission granted to a principal.
 */
public class PolicyStatement {
    private final Principal principal;
    private final Permission permission;

    public PolicyStatement(Principal principal, Permission permission) {
        this.principal = principal;
        this.permission = permission;
    }

    public Principal getPrincipal() {
        return principal;
    }

    public Permission getPermission() {
        return permission;
    }
}
