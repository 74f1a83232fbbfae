package oracle.adf.share.security;

import java.security.Principal;
import java.util.Map;

import javax.security.auth.Subject;

import oracle.adf.share.ADFContext;
import oracle.adf.share.security.identitymanagement.UserProfile;
import oracle.security.jps.util.SubjectUtil;

/**
 * The security facts of the user that the current thread runs as (Subject.doAs).
 */
public class SecurityContext {
    /** The name of the user when no one is signed in. */
    public static final String ANONYMOUS = "anonymous";

    private static final String SIGN_IN = "__adf_security_sign_in__";

    private final ADFContext context;

    public SecurityContext(ADFContext context) {
        this.context = context;
    }

    /**
     * The subject that the thread runs as; the platform's anonymous subject when no one is signed
     * in.
     */
    public Subject getSubject() {
        Subject subject = SubjectUtil.getCurrentSubject();
        signInTime(subject);
        return subject;
    }

    private Principal getUserPrincipal() {
        Subject subject = SubjectUtil.getCurrentSubject();
        return subject == null ? null : SubjectUtil.getUserPrincipal(subject);
    }

    public boolean isAuthenticated() {
        return getUserPrincipal() != null;
    }

    /**
     * The signed-in user's name, or "anonymous".
     */
    public String getUserName() {
        Principal user = getUserPrincipal();
        return user == null ? ANONYMOUS : user.getName();
    }

    /**
     * The signed-in user's profile, or null.
     */
    public UserProfile getUserProfile() {
        return isAuthenticated() ? new UserProfile(getUserName()) : null;
    }

    /**
     * True when the user signed in, in this session, after the given System.nanoTime() reading.
     */
    public boolean isReAuthenticated(long since) {
        return signInTime(SubjectUtil.getCurrentSubject()) > since;
    }

    /**
     * When the subject signed in, as the session knows it: a sign-in makes a new subject, and the
     * session notes when it first met it.
     */
    private long signInTime(Subject subject) {
        Map session = context.getSessionScope();
        synchronized (session) {
            Object[] signIn = (Object[])session.get(SIGN_IN);
            if (signIn == null || signIn[0] != subject) {
                signIn = new Object[] { subject, System.nanoTime() };
                session.put(SIGN_IN, signIn);
            }
            return (Long)signIn[1];
        }
    }
}
