// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.runtime;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;

/**
 * Runs actions as a subject.
 */
public class ActionExecutor {
    private final Subject subject;

    ActionExecutor(Subject subject) {
        this.subject = subject;
    }

    public <T> T execute(PrivilegedExceptionAction<T> action) throws PrivilegedActionException {
        return Subject.doAs(subject, action);
    }
}
