package oracle.adf.share.security.identitymanagement;

/**
 * A role that identities hold.
 */
public interface ADFRole extends ADFIdentity {
}
