// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.runtime;

import javax.security.auth.Subject;

public class SubjectSecurity {
    private static final SubjectSecurity instance = new SubjectSecurity();

    public static SubjectSecurity getInstance() {
        return instance;
    }

    public ActionExecutor getActionExecutor(Subject subject) {
        return new ActionExecutor(subject);
    }
}
