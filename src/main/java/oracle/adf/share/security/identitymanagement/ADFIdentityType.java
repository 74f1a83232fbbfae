package oracle.adf.share.security.identitymanagement;

/**
 * The kinds of identities.
 */
public enum ADFIdentityType {
    USER, APPLICATION_ROLE, ENTERPRISE_ROLE, AUTHENTICATED_ROLE, ANONYMOUS_ROLE
}
