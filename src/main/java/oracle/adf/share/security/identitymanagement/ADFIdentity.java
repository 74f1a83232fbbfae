package oracle.adf.share.security.identitymanagement;

/**
 * A user or a role.
 */
public interface ADFIdentity {
    String getName();

    ADFIdentityType getType();
}
