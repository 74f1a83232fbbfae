/*
 * Tests how JpsUtil finds the signed-in user's unique ID, application name and profile properties.
 * Before each test, a platform data file describes the application "shop" and the users alice and
 * bob. Each test then signs in against that file, or runs code as a returned Subject. A fresh ADF
 * context is set up before each test and torn down after it.
 */
package oracle.adf.share.security.providers.jps;

import static oracle.adf.share.TestContexts.as;
import static oracle.adf.share.TestContexts.platformData;
import static oracle.adf.share.TestContexts.signIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.security.auth.Subject;
import javax.security.auth.login.FailedLoginException;

import oracle.adf.share.ADFContext;
import oracle.adf.share.security.ADFSecurityRuntimeException;
import oracle.security.jps.PlatformData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.security.principal.WLSUserImpl;

class JpsUtilTest {
    @TempDir
    Path dir;

    /**
     * Alice's MT_UID exists only as the orclMTUid part of her DN, with spaces around it, while bob
     * has a separate MT_UID entry, so both sources of a property are exercised.
     */
    private static final String[] DATA = {
        "application=shop",
        "user.alice.password=pw", "user.alice.guid=G-A", "user.alice.dn=cn=alice, orclMTUid=42 ,dc=example",
        "user.bob.password=pw", "user.bob.guid=G-B", "user.bob.dn=cn=bob,dc=example", "user.bob.MT_UID=7",
    };

    @BeforeEach
    void writeData() throws Exception {
        platformData(dir, DATA);
        ADFContext.initADFContext(null, null, null, null);
    }

    @AfterEach
    void clear() {
        ADFContext.resetADFContext(null);
        // Clears the data-file property so that the missing-file path set by one test does not
        // carry over into the next.
        System.clearProperty(PlatformData.FILE);
    }

    @Test
    void signedInUserHasTheirUniqueIdKeptForTheSession() throws Exception {
        assertThrows(FailedLoginException.class, () -> signIn("alice", "wrong"));
        Subject alice = signIn("alice", "pw");
        assertEquals("alice", alice.getPrincipals(WLSUserImpl.class).iterator().next().getName());
        assertEquals("shop", JpsUtil.getApplicationName());

        // Outside any Subject there is no current user, so the ID falls back to "anonymous".
        assertEquals("anonymous", JpsUtil.getCurrentUserUniqueID());
        assertEquals("G-A", as(alice, JpsUtil::getCurrentUserUniqueID));
        // Rewrites alice's GUID after she signed in; the unchanged result on the next line shows
        // the ID is kept with her Subject rather than read again.
        platformData(dir, "user.alice.password=pw", "user.alice.guid=CHANGED");
        assertEquals("G-A", as(alice, JpsUtil::getCurrentUserUniqueID));
    }

    @Test
    void uniqueIdsByNameOrPrincipalFallBackToTheName() throws Exception {
        assertEquals("G-B", JpsUtil.getUserUniqueIdentifier("bob"));
        // An unknown user has no GUID, so the name itself is returned.
        assertEquals("ghost", JpsUtil.getUserUniqueIdentifier("ghost"));
        assertEquals("G-A", JpsUtil.getUserUniqueIdentifier(new WLSUserImpl("alice", null, null)));
        assertEquals("anonymous", JpsUtil.getUserUniqueIdentifier((java.security.Principal)null));
        // A blank name is treated like no user at all.
        assertEquals("anonymous", JpsUtil.getUserUniqueIdentifier(" "));

        // Points the data file at a path that does not exist; the lookup then fails with an error
        // that names the user.
        System.setProperty(PlatformData.FILE, dir.resolve("missing").toString());
        ADFSecurityRuntimeException e =
            assertThrows(ADFSecurityRuntimeException.class, () -> JpsUtil.getUserUniqueIdentifier("bob"));
        assertTrue(e.getMessage().contains("bob"));
    }

    @Test
    void userPropertiesComeFromTheDnThenTheProfile() throws Exception {
        // Alice's "42" comes from her DN, trimmed of the spaces around it; bob's "7" below comes
        // from his profile entry.
        assertEquals("42", as(signIn("alice", "pw"), () -> JpsUtil.getCurrentUserProperty(UserPropertyType.MT_UID)));
        Subject bob = signIn("bob", "pw");
        assertEquals("7", as(bob, () -> JpsUtil.getCurrentUserProperty(UserPropertyType.MT_UID)));
        assertEquals("G-B", as(bob, () -> JpsUtil.getCurrentUserProperty(UserPropertyType.GUID)));
        assertNull(as(bob, () -> JpsUtil.getCurrentUserProperty(UserPropertyType.TENANT_NAME)));
        // With no signed-in user a property reads as null, not "anonymous".
        assertNull(JpsUtil.getCurrentUserProperty(UserPropertyType.MT_UID));
    }
}
