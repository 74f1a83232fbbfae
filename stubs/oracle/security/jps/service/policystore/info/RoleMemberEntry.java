// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore.info;

import java.security.Principal;

/**
 * A member of an application role: a user, a group or another application role.
 */
public class RoleMemberEntry extends PrincipalEntry {
    public RoleMemberEntry(Principal principal) {
        super(principal);
    }

    public String getPrincipalName() {
        return getPrincipal().getName();
    }
}
