/*
 * Checks that JpsTenantInfo reports the tenant id and name of the subject in effect, using
 * platform data that maps users to a tenant. tenant runs both getters inside Subject.doAs so they
 * see the given subject.
 */
package oracle.adf.share.security.providers.jps;

import static oracle.adf.share.TestContexts.platformData;
import static oracle.adf.share.TestContexts.signIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.mockito.Mockito.mock;

import java.nio.file.Path;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;
import javax.servlet.ServletContext;

import oracle.adf.share.ADFContext;
import oracle.adf.share.security.TenantInfo;
import oracle.security.jps.PlatformData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JpsTenantInfoTest {
    @TempDir
    Path dir;

    @AfterEach
    void clear() {
        ADFContext.resetADFContext(null);
        System.clearProperty(PlatformData.FILE);
    }

    private static String[] tenant(Subject subject) {
        TenantInfo info = new JpsTenantInfo();
        return Subject.doAs(subject, (PrivilegedAction<String[]>)() -> new String[] { info.getTenantId(), info.getTenantName() });
    }

    @Test
    void signedInUsersTenantIsGiven() throws Exception {
        platformData(dir, "tenant.t1=Tenant One", "user.alice.password=pw", "user.alice.tenant=t1",
                     "user.bob.password=pw");
        Subject alice = signIn("alice", "pw");
        // The tenant is found with no servlet context here and with a mocked one below.
        ADFContext.initADFContext(null, null, null, null);
        assertEquals("t1 Tenant One", String.join(" ", tenant(alice)));
        // A user with no tenant entry gets a null id.
        assertNull(tenant(signIn("bob", "pw"))[0]);

        ADFContext.initADFContext(mock(ServletContext.class), null, null, null);
        assertEquals("t1 Tenant One", String.join(" ", tenant(alice)));
        // Outside doAs no subject is in effect, so there is no tenant name.
        assertNull(new JpsTenantInfo().getTenantName());
    }

    @Test
    void noTenantOnAPlatformWithoutTenants() throws Exception {
        platformData(dir, "user.alice.password=pw", "user.alice.tenant=t1");
        // Without a tenant entry in the platform data, the name is null even though the user names
        // t1.
        assertNull(tenant(signIn("alice", "pw"))[1]);
    }
}
