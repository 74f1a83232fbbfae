/*
 * Tests how JpsAppPolicyService works out the caller's roles from platform data. In that data,
 * application role A contains role B, B contains the first user, and visitor contains the
 * anonymous role. getGrantedRoles returns role objects and getAllGrantedRoleNames returns names.
 * Both are checked for a signed-in user, a user with only enterprise roles, and a caller with no
 * subject.
 */
package oracle.adf.share.security.providers.jps;

import static oracle.adf.share.TestContexts.as;
import static oracle.adf.share.TestContexts.platformData;
import static oracle.adf.share.TestContexts.signIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.security.auth.Subject;

import oracle.adf.share.ADFContext;
import oracle.adf.share.security.identitymanagement.ADFIdentity;
import oracle.adf.share.security.identitymanagement.ADFIdentityType;
import oracle.adf.share.security.identitymanagement.ADFRole;
import oracle.security.jps.PlatformData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JpsAppPolicyServiceTest {
    @TempDir
    Path dir;

    @BeforeEach
    void writeData() throws Exception {
        platformData(dir, "application=shop",
                     "user.ann.password=pw", "user.ann.groups=staff", "user.ann.enterpriseRoles=Managers",
                     "user.bob.password=pw", "user.bob.enterpriseRoles=Managers",
                     "app.shop.role.A=role:B", "app.shop.role.B=user:ann", "app.shop.role.C=user:carl",
                     "app.shop.role.visitor=role:anonymous-role");
        ADFContext.initADFContext(null, "session", null, null);
    }

    @AfterEach
    void clear() {
        ADFContext.resetADFContext(null);
        System.clearProperty(PlatformData.FILE);
    }

    private static Set<String> names(List<? extends ADFIdentity> identities) {
        // A TreeSet makes the comparison ignore order and duplicates.
        return identities.stream().map(ADFIdentity::getName).collect(Collectors.toCollection(TreeSet::new));
    }

    @Test
    void grantedRolesFoldMemberRolesInAndAreKeptUntilTheNextSignIn() throws Exception {
        JpsAppPolicyService service = new JpsAppPolicyService();
        Subject ann = signIn("ann", "pw");

        List<ADFRole> roles = as(ann, service::getGrantedRoles);
        // A reaches the user only through B, yet B is absent here because member roles are folded
        // into A; the group staff is listed.
        assertEquals(Set.of("A", "Managers", "authenticated-role", "staff"), names(roles));
        JpsAppRole a = (JpsAppRole)roles.stream().filter(r -> r.getName().equals("A")).findFirst().get();
        assertEquals(ADFIdentityType.APPLICATION_ROLE, a.getType());
        // A role built from the name alone is equal to the granted one for HashSet lookup.
        assertTrue(new HashSet<>(roles).contains(new JpsAppRole(() -> "A")));
        JpsAppRole b = (JpsAppRole)a.getADFIdentityMembers().get(0);
        assertEquals("B", b.getName());
        assertEquals(Set.of("ann"), names(b.getADFIdentityMembers()));
        assertTrue(roles.stream().anyMatch(r -> r.getType() == ADFIdentityType.AUTHENTICATED_ROLE));
        // The names list does include B, but leaves out the group staff.
        assertEquals(Set.of("A", "B", "Managers", "authenticated-role"), new TreeSet<>(as(ann, service::getAllGrantedRoleNames)));

        // A second call returns the same cached list; a fresh sign-in of the same user yields a
        // new list with the same names.
        assertSame(roles, as(ann, service::getGrantedRoles));
        List<ADFRole> again = as(signIn("ann", "pw"), service::getGrantedRoles);
        assertNotSame(roles, again);
        assertEquals(names(roles), names(again));
    }

    @Test
    void aUserWithoutApplicationRolesHasNoGrantedRoles() throws Exception {
        Subject bob = signIn("bob", "pw");
        JpsAppPolicyService service = new JpsAppPolicyService();
        // Enterprise roles alone give no granted role objects, while the names list still includes
        // them.
        assertTrue(as(bob, service::getGrantedRoles).isEmpty());
        assertEquals(Set.of("Managers", "authenticated-role"), new TreeSet<>(as(bob, service::getAllGrantedRoleNames)));
    }

    @Test
    void aCallerWhoHasNotSignedInHoldsTheAnonymousRoles() {
        JpsAppPolicyService service = new JpsAppPolicyService();
        // With no subject, the caller holds anonymous-role and, through it, visitor.
        assertEquals(Set.of("anonymous-role", "visitor"), new TreeSet<>(service.getAllGrantedRoleNames()));
        List<ADFRole> roles = service.getGrantedRoles();
        assertEquals(Set.of("anonymous-role", "visitor"), names(roles));
        assertTrue(roles.stream().anyMatch(r -> r.getType() == ADFIdentityType.ANONYMOUS_ROLE));
        assertSame(roles, service.getGrantedRoles());
    }
}
