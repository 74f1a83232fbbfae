// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.policystore.info;

import java.security.Principal;

/**
 * A principal of the policy.
 */
public class PrincipalEntry {
    private final Principal principal;

    public PrincipalEntry(Principal principal) {
        this.principal = principal;
    }

    public Principal getPrincipal() {
        return principal;
    }
}
