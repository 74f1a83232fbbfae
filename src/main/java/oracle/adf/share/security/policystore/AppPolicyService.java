package oracle.adf.share.security.policystore;

import java.util.List;

import oracle.adf.share.security.identitymanagement.ADFRole;

/**
 * The roles granted to the current user by the application policy.
 */
public interface AppPolicyService {
    /**
     * The names of all roles of the current user.
     */
    List<String> getAllGrantedRoleNames();

    /**
     * The roles of the current user, application roles with their member roles.
     */
    List<ADFRole> getGrantedRoles();
}
