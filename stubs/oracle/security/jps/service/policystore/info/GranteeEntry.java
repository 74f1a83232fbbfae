// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore.info;

import java.util.List;

public class GranteeEntry {
    private final List<PrincipalEntry> principals;

    public GranteeEntry(List<PrincipalEntry> principals) {
        this.principals = principals;
    }

    public List<PrincipalEntry> getPrincipalEntries() {
        return principals;
    }
}
