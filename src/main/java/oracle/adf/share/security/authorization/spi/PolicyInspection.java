/*
 * Declares what a policy provider offers: it finds statements either by principal and a set of
 * permission classes or by resource id and one class, adds and removes statements, keeps
 * permission class descriptors keyed by class, and refreshes with a save flag.
 */
package oracle.adf.share.security.authorization.spi;

import java.security.Principal;

import oracle.adf.share.security.authorization.PermissionClassDescriptor;
import oracle.adf.share.security.authorization.PolicyStatement;

/**
 * A provider that reads and changes the permissions of a policy.
 */
public interface PolicyInspection {
    void refresh(boolean bSave);

    PolicyStatement[] getPolicyStatements(Principal principal, Class[] permissionClasses);

    PolicyStatement[] getPolicyStatements(String resourceId, Class permissionClass);

    void addPolicyStatement(PolicyStatement policyStatement);

    void removePolicyStatement(PolicyStatement policyStatement);

    PermissionClassDescriptor[] getPermissionClassDescriptors();

    PermissionClassDescriptor getPermissionClassDescriptor(Class permClass);

    boolean addPermissionClassDescriptor(PermissionClassDescriptor permClassDescriptor);

    boolean removePermissionClassDescriptor(Class permClass);
}
