// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.opss.runtime;

/**
 * The security facts of a user.
 */
public class UserSecurityContext {
    private final TenantInfo tenantInfo;

    public UserSecurityContext(TenantInfo tenantInfo) {
        this.tenantInfo = tenantInfo;
    }

    /**
     * The user's tenant, or null.
     */
    public TenantInfo getTenantInfo() {
        return tenantInfo;
    }
}
