package oracle.adf.share.security.policystore;

import java.util.List;

import oracle.adf.share.security.identitymanagement.ADFIdentity;
import oracle.adf.share.security.identitymanagement.ADFRole;

/**
 * A role of the application policy and its members.
 */
public interface AppRole extends ADFRole {
    /**
     * The members: roles and users.
     */
    List<ADFIdentity> getADFIdentityMembers();
}
