package oracle.adf.share.security;

/**
 * The current user's tenant, as a security provider gives it.
 */
public abstract class TenantInfo {
    public enum TenantInfoType {
        TENANT_ID, TENANT_NAME
    }

    /**
     * The tenant's id, or null without a tenant.
     */
    public String getTenantId() {
        return internalGetTenantId();
    }

    /**
     * The tenant's name, or null without a tenant.
     */
    public String getTenantName() {
        return internalGetTenantName();
    }

    protected abstract String internalGetTenantId();

    protected abstract String internalGetTenantName();
}
