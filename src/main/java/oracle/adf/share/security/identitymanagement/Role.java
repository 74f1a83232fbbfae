package oracle.adf.share.security.identitymanagement;

/**
 * An enterprise role or group of the identity store.
 */
public class Role implements ADFRole {
    private final String name;

    public Role(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ADFIdentityType getType() {
        return ADFIdentityType.ENTERPRISE_ROLE;
    }
}
