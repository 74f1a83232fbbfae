/*
 * Checks that JpsPolicyProvider adds and removes permission grants in the application policy that
 * the policy store holds for a platform data file with one application role. granted flattens
 * every grant entry into "principal name actions" strings, so the policy's contents compare as a
 * list.
 */
package oracle.adf.share.security.providers.jps;

import static oracle.adf.share.TestContexts.platformData;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.security.Principal;
import java.security.UnresolvedPermission;
import java.util.ArrayList;
import java.util.List;
import java.util.PropertyPermission;

import oracle.adf.share.security.authorization.PolicyStatement;
import oracle.security.jps.PlatformData;
import oracle.security.jps.principals.JpsPrincipal;
import oracle.security.jps.principals.JpsPrincipalType;
import oracle.security.jps.service.JpsServiceLocator;
import oracle.security.jps.service.policystore.ApplicationPolicy;
import oracle.security.jps.service.policystore.PolicyStore;
import oracle.security.jps.service.policystore.info.GrantEntry;
import oracle.security.jps.service.policystore.info.PermissionEntry;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JpsPolicyProviderTest {
    @TempDir
    Path dir;

    @AfterEach
    void clear() {
        System.clearProperty(PlatformData.FILE);
    }

    private static List<String> granted(ApplicationPolicy policy) {
        List<String> granted = new ArrayList<>();
        for (GrantEntry grant : policy.getGrantEntries()) {
            for (PermissionEntry entry : grant.getPermissionEntries()) {
                // The store hands back UnresolvedPermission, so the name and actions are read from
                // its unresolved fields.
                UnresolvedPermission p = (UnresolvedPermission)entry.getPermission();
                // Only the first principal of each grantee is read; each grant here has one.
                granted.add(grant.getGranteeEntry().getPrincipalEntries().get(0).getPrincipal().getName() + " "
                            + p.getUnresolvedName() + " " + p.getUnresolvedActions());
            }
        }
        return granted;
    }

    @Test
    void permissionsAreGrantedOnceAndRevoked() throws Exception {
        platformData(dir, "app.bank.role.clerk=user:ann");
        ApplicationPolicy policy = ((PolicyStore)JpsServiceLocator.getServiceLocator().lookup(PolicyStore.class))
            .getApplicationPolicy("bank");
        JpsPolicyProvider provider = new JpsPolicyProvider(policy);
        Principal clerk = new JpsPrincipal("clerk", JpsPrincipalType.JPS_APPLICATION_ROLE);
        PolicyStatement read = new PolicyStatement(clerk, new PropertyPermission("account.balance", "read"));

        provider.addPolicyStatement(read);
        assertEquals(List.of("clerk account.balance read"), granted(policy));
        // A grant of "ACCOUNT.balance READ" adds no entry beside "account.balance read", so the
        // match ignores case.
        provider.addPolicyStatement(new PolicyStatement(clerk, new PropertyPermission("ACCOUNT.balance", "READ")));
        assertEquals(List.of("clerk account.balance read"), granted(policy));

        // Removing the statement empties the policy, and revoking the same permission again leaves
        // it empty without an error.
        provider.removePolicyStatement(read);
        assertEquals(List.of(), granted(policy));
        provider.revokePermission(clerk, read.getPermission());
        assertEquals(List.of(), granted(policy));
    }
}
