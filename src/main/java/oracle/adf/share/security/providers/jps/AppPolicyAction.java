/*
 * Wraps the lookup of one application's policy in a policy store as a privileged action, so it can
 * be run through AccessController.doPrivileged or Subject.doAs. run fetches the policy by
 * application name, returns it and keeps it, so getApplicationPolicy gives null until run has
 * completed.
 */
package oracle.adf.share.security.providers.jps;

import java.security.PrivilegedExceptionAction;

import oracle.security.jps.service.policystore.ApplicationPolicy;
import oracle.security.jps.service.policystore.PolicyStore;

/**
 * Gets the policy of an application from the policy store.
 */
public class AppPolicyAction implements PrivilegedExceptionAction<ApplicationPolicy> {
    private final PolicyStore policyStore;
    private final String applicationName;
    /**
     * Written only by run, so it is null before that call.
     */
    private ApplicationPolicy applicationPolicy;

    public AppPolicyAction(PolicyStore policyStore, String applicationName) {
        this.policyStore = policyStore;
        this.applicationName = applicationName;
    }

    public ApplicationPolicy run() throws Exception {
        applicationPolicy = policyStore.getApplicationPolicy(applicationName);
        return applicationPolicy;
    }

    public ApplicationPolicy getApplicationPolicy() {
        return applicationPolicy;
    }
}
