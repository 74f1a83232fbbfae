// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore.info;

import java.security.Principal;
import java.util.List;
import java.util.stream.Collectors;

import oracle.security.jps.principals.JpsPrincipalType;
import oracle.security.jps.principals.JpsPrincipal;

/**
 * An application role and its direct members.
 */
public class AppRoleEntry extends PrincipalEntry {
    private final List<RoleMemberEntry> members;

    public AppRoleEntry(Principal role, List<RoleMemberEntry> members) {
        super(role);
        this.members = members;
    }

    public List<RoleMemberEntry> getMemberEntries() {
        return members;
    }

    /**
     * The members that are application roles.
     */
    public List<RoleMemberEntry> getInheritedAppRoleMemberEntries() {
        return members.stream()
            .filter(m -> ((JpsPrincipal)m.getPrincipal()).getPrincipalType() == JpsPrincipalType.JPS_APPLICATION_ROLE)
            .collect(Collectors.toList());
    }
}
