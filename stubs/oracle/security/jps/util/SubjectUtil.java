// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.util;

import java.io.IOException;
import java.security.AccessController;
import java.security.Principal;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.security.auth.Subject;

import oracle.security.jps.PlatformData;
import oracle.security.jps.principals.JpsPrincipal;
import oracle.security.jps.principals.JpsPrincipalType;

import weblogic.security.principal.WLSUserImpl;

public final class SubjectUtil {
    private static final String ANONYMOUS_ROLE = "anonymous-role";

    /** The last anonymous subject handed out: kept while its principals stay the same. */
    private static Subject anonymous = new Subject();

    private SubjectUtil() {
    }

    /**
     * The subject that the caller runs as (Subject.doAs); for a caller who runs as no one, the
     * anonymous subject.
     */
    @SuppressWarnings("removal")
    public static Subject getCurrentSubject() {
        Subject subject = Subject.getSubject(AccessController.getContext());
        return subject != null ? subject : getAnonymousSubject();
    }

    /**
     * No user principal: the anonymous role and the deployed application's roles whose members
     * name it, as the data file gives them (the role alone without a data file).
     */
    private static synchronized Subject getAnonymousSubject() {
        Set<Principal> principals = new HashSet<>();
        principals.add(new JpsPrincipal(ANONYMOUS_ROLE, JpsPrincipalType.JPS_ANONYMOUS_ROLE));
        try {
            Properties data = PlatformData.read();
            Set<String> members = new HashSet<>(Set.of("role:" + ANONYMOUS_ROLE));
            for (String role : PlatformData.appRoles(data, data.getProperty("application"), members)) {
                principals.add(new JpsPrincipal(role, JpsPrincipalType.JPS_APPLICATION_ROLE));
            }
        } catch (IOException e) {
            // no data file: no application roles
        }
        if (!principals.equals(anonymous.getPrincipals())) {
            anonymous = new Subject(true, principals, Set.of(), Set.of());
        }
        return anonymous;
    }

    /**
     * The user principal of the subject, or null.
     */
    public static Principal getUserPrincipal(Subject subject) {
        return subject.getPrincipals(WLSUserImpl.class).stream().findFirst().orElse(null);
    }
}
