/*
 * Names a user identity whose type is always USER, which sets it apart from role identities.
 */
package oracle.adf.share.security.identitymanagement;

/**
 * A user, by name.
 */
public class User implements ADFIdentity {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ADFIdentityType getType() {
        return ADFIdentityType.USER;
    }
}
