// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.runtime;

import java.io.IOException;
import java.security.Principal;
import java.util.Properties;

import javax.security.auth.Subject;

import oracle.security.jps.JpsException;
import oracle.security.jps.PlatformData;
import oracle.security.jps.util.SubjectUtil;
import oracle.security.opss.runtime.TenantInfo;
import oracle.security.opss.runtime.UserSecurityContext;
import oracle.security.opss.service.ServiceContext;

public final class AppSecurityContext {
    private AppSecurityContext() {
    }

    /**
     * A context when the data file has tenants (the platform is multi-tenant), else null.
     */
    public static ServiceContext getTenantContext() throws JpsException {
        return data().stringPropertyNames().stream().anyMatch(key -> key.startsWith("tenant."))
            ? new ServiceContext() : null;
    }

    /**
     * The security facts of the user that the caller runs as; null without one.
     */
    public static UserSecurityContext getUserSecurityContext() throws JpsException {
        Subject subject = SubjectUtil.getCurrentSubject();
        Principal user = subject == null ? null : SubjectUtil.getUserPrincipal(subject);
        if (user == null) {
            return null;
        }
        Properties data = data();
        String tenant = data.getProperty("user." + user.getName() + ".tenant");
        return new UserSecurityContext(tenant == null ? null : new TenantInfo(tenant, data.getProperty("tenant." + tenant)));
    }

    private static Properties data() throws JpsException {
        try {
            return PlatformData.read();
        } catch (IOException e) {
            throw new JpsException(e);
        }
    }
}
