// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.util;

import java.security.AccessController;
import java.security.Principal;

import javax.security.auth.Subject;

import weblogic.security.principal.WLSUserImpl;

public final class SubjectUtil {
    private SubjectUtil() {
    }

    /**
     * The subject that the caller runs as (Subject.doAs), or null.
     */
    @SuppressWarnings("removal")
    public static Subject getCurrentSubject() {
        return Subject.getSubject(AccessController.getContext());
    }

    /**
     * The user principal of the subject, or null.
     */
    public static Principal getUserPrincipal(Subject subject) {
        return subject.getPrincipals(WLSUserImpl.class).stream().findFirst().orElse(null);
    }
}
