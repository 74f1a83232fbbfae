/*
 * Grants and revokes single permissions for single principals in the application policy given to
 * the constructor. Adding first scans existing grants so a repeat is not written again. Removing
 * goes through revokePermission. Exceptions other than the already-exists and not-found cases are
 * printed and not passed to the caller.
 */
package oracle.adf.share.security.providers.jps;

import java.security.Permission;
import java.security.Principal;
import java.security.UnresolvedPermission;
import java.util.List;

import oracle.adf.share.security.authorization.PermissionClassDescriptor;
import oracle.adf.share.security.authorization.PolicyStatement;
import oracle.adf.share.security.authorization.spi.PolicyInspection;
import oracle.security.jps.service.policystore.ApplicationPolicy;
import oracle.security.jps.service.policystore.PolicyObjectAlreadyExistsException;
import oracle.security.jps.service.policystore.PolicyObjectNotFoundException;
import oracle.security.jps.service.policystore.info.GrantEntry;
import oracle.security.jps.service.policystore.info.PermissionEntry;

/**
 * Policy inspection provider that grants and revokes permissions
 * in a JPS application policy.
 */
public class JpsPolicyProvider implements PolicyInspection
{
    /**
     * Every grant, revoke and grant lookup in this class uses this policy, which is set once by
     * the constructor.
     */
    private ApplicationPolicy _appPolicy;

    public JpsPolicyProvider(ApplicationPolicy appPolicy)
    {
      _appPolicy = appPolicy;
    }

    @Override
    public void refresh(boolean bSave)
    {
      // no-op
    }
    // not implemented yet
  @Override
  public PolicyStatement[] getPolicyStatements(Principal principal, Class[] permissionClasses)
  {
    return new PolicyStatement[0];
  }

  @Override
  public void addPolicyStatement(PolicyStatement policyStatement)
  {
    
    // grant and revoke take arrays, so the statement's one permission and one principal are
    // wrapped in single-element arrays.
    Permission[] permissions = new Permission[1];
    permissions[0] = policyStatement.getPermission();
    Principal[] principals = new Principal[1];
    principals[0] = policyStatement.getPrincipal();
    try
    {
        List<GrantEntry> grantEntries = _appPolicy.getGrantEntries();
        for (GrantEntry ge: grantEntries)
        {
            // Only the first principal entry of each grantee is compared, by equals, so a grant
            // listing the principal second is not treated as a match.
            if (ge.getGranteeEntry().getPrincipalEntries().get(0).getPrincipal().equals(principals[0]))
            {
                List<PermissionEntry> permEntries = ge.getPermissionEntries();
                String permName = permissions[0].getName();
                String actions = permissions[0].getActions();
                for( PermissionEntry pe: permEntries)
                {
                    // A match needs a stored UnresolvedPermission whose name and actions equal the
                    // new ones ignoring case. For example, a stored grant with actions "READ"
                    // blocks a new grant with actions "read".
                    if (pe.getPermission() instanceof UnresolvedPermission &&
                        ((UnresolvedPermission)pe.getPermission()).getUnresolvedName().equalsIgnoreCase(permName) &&
                        ((UnresolvedPermission)pe.getPermission()).getUnresolvedActions().equalsIgnoreCase(actions))
                    {
                        // already granted
                        return;
                    }
                }
            }
        }
        // Reached only when no matching grant was found. If the store still reports the grant as
        // existing, the catch below treats it as already granted.
        _appPolicy.grant(principals, null, permissions);
    }
    catch (PolicyObjectAlreadyExistsException poe)
    {
      // if it already exists ignore the exception.
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
  }

  @Override
  public void removePolicyStatement(PolicyStatement policyStatement)
  {
    Permission permission = policyStatement.getPermission();
    Principal principal = policyStatement.getPrincipal();

    // Both values come from the statement, and revokePermission wraps them into single-element
    // arrays.
    revokePermission(principal, permission);
  }

  public void revokePermission(Principal principal, Permission permission)
  {
    Permission[] permissions = new Permission[1];
    permissions[0] = permission;
    Principal[] principals = new Principal[1];
    principals[0] = principal;
    try
    {
      // A PolicyObjectNotFoundException is ignored, so revoking a permission that was never
      // granted, or revoking it twice, returns normally.
      _appPolicy.revoke(principals, null, permissions);
    }
    catch (PolicyObjectNotFoundException poe)
    {
      // if it does not exist there is no need to remove
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  // not implemented yet
  @Override
  public PermissionClassDescriptor[] getPermissionClassDescriptors()
  {
    return null;
  }
  
  // not implemented yet
  @Override
  public boolean addPermissionClassDescriptor(PermissionClassDescriptor permClassDescriptor)
  {
    return true;
  }
  
  // not implemented yet
  @Override
  public boolean removePermissionClassDescriptor(Class permClass)
  {
    return false;
  }
  
  // not implemented yet
  @Override
  public PermissionClassDescriptor getPermissionClassDescriptor(Class permClass)
  {
    return null;
  }
  
  // not implemented yet
    @Override
    public PolicyStatement[] getPolicyStatements(String resourceId, Class permissionClass) {
        return null;
    }
}
