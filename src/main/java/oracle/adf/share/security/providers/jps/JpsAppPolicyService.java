package oracle.adf.share.security.providers.jps;

import java.security.AccessController;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.security.auth.Subject;

import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.security.ADFSecurityRuntimeException;
import oracle.adf.share.security.ADFSecurityUtil;
import oracle.adf.share.security.identitymanagement.ADFIdentity;
import oracle.adf.share.security.identitymanagement.ADFIdentityType;
import oracle.adf.share.security.identitymanagement.ADFRole;
import oracle.adf.share.security.identitymanagement.Role;
import oracle.adf.share.security.identitymanagement.RoleManager;
import oracle.adf.share.security.identitymanagement.User;
import oracle.adf.share.security.policystore.AppPolicyService;
import oracle.security.jps.principals.JpsPrincipal;
import oracle.security.jps.principals.JpsPrincipalType;
import oracle.security.jps.service.JpsServiceLocator;
import oracle.security.jps.service.policystore.ApplicationPolicy;
import oracle.security.jps.service.policystore.PolicyStore;
import oracle.security.jps.service.policystore.PolicyStoreException;
import oracle.security.jps.service.policystore.info.AppRoleEntry;
import oracle.security.jps.service.policystore.info.PrincipalEntry;
import oracle.security.jps.service.policystore.info.RoleMemberEntry;

/**
 * This class provides role information for the current subject using JPS api.
 * It manages these types of roles from the subject:
 * <ul>
 * <li>ApplicationRole - Role managed by the application policy.</li>
 * <li>AuthenticatedRole - A built-in role for authenticated users.</li>
 * <li>AnonymousRole - A built-in role for non-authenticated (public) users.</li>
 * <li>Enterprise roles and WebLogic groups, resolved through the RoleManager.</li>
 * </ul>
 * <p>
 * An application role is represented by the JpsAppRole class and includes a list of members as ADFIdentity objects.
 * An authenticated role is represented by the JpsAuthenticatedRole class.
 * An anonymous (public) role is represented by the JpsAnonymousRole class.
 * </p>
 */
public class JpsAppPolicyService implements AppPolicyService
{
  private ADFLogger _adfSecLogger = ADFSecurityUtil.getADFLogger();
  /**
   * Reads the JPS configuration once per instance, before the application name is used to look up
   * the policy.
   */
  private JpsServices _jpsServices = new JpsServices();
  private PolicyStore _policyStore = null;
  private ApplicationPolicy _appPolicy = null;
  private RoleManager _roleMgr = null;

  /**
   * Session-scope key under which the resolved role list for this session is stored.
   */
  private static final String APP_ROLES = "__jps_application_roles__";
  /**
   * Matched by class name, so the WebLogic class does not need to be loadable here.
   */
  private static final String WLS_GROUP_PRINCIPAL_CLASS =
    "weblogic.security.principal.WLSGroupImpl";

  public JpsAppPolicyService()
  {
    _jpsServices.initJpsConfig();
  }

  /**
   * Get all roles for the current subject.
   *
   * @return The roles for the current subject.
   */
  @Override
  public List<String> getAllGrantedRoleNames() 
  {
    // Collects every JPS principal that is not a user: application, enterprise, authenticated and
    // anonymous roles. Non-JPS principals are left out. With no subject the list is empty.
    List<String> roles = new ArrayList<String>();
    // get subject
    Subject subject = ADFContext.getCurrent().getSecurityContext().getSubject();
    if (subject != null)
    {
      Set<Principal> pSet = subject.getPrincipals();
      if (pSet != null || pSet.size() > 0)
      {
        Iterator principalIterator = subject.getPrincipals().iterator();
        while (principalIterator.hasNext())
        {
          Principal p = (Principal) principalIterator.next();
          // get all roles and filter out users
          if (p instanceof JpsPrincipal)
          {
            JpsPrincipalType pType = ((JpsPrincipal)p).getPrincipalType();
            if (pType != JpsPrincipalType.JPS_SYSTEM_USER &&
                pType != JpsPrincipalType.JPS_USER)
            {
              roles.add(p.getName());
            }
          }
        }
      }
    }
    return roles;
  }
  
  /**
   * Gets the Roles that are assigned to the current subject in the context of the application.
   * @return List of roles assigned to the current subject in the context of the application
   */
  @Override
  public List<ADFRole> getGrantedRoles()
  {
      // Only application-role principals drive this method. With none, an empty list is returned
      // even if the subject holds authenticated or enterprise roles, and the cache is not read or
      // written.
      ArrayList<String> grantedAppRoles = getAppRolesFromSubject();
      List<ADFRole> adfRoles =  null;
      if (grantedAppRoles.size() == 0)
      {
        return new ArrayList<ADFRole>();
      }
      // try to get it from cache first.
      adfRoles = getAppRolesFromCache(grantedAppRoles);
      // On a cache hit the caller gets the same list instance that is kept in the session.
      if (adfRoles != null)
      {
          return adfRoles;
      }

      // prepare non application roles and create adf roles as global array
      ArrayList<ADFRole> nonAppRoles = getNonAppRoles();
      adfRoles = new ArrayList<ADFRole>(nonAppRoles);

      // hold for inherited roles so not to return as top level roles
      List<ADFRole> inheritedRoles = new ArrayList<ADFRole>();

      Iterator iter = grantedAppRoles.iterator();
      while (iter.hasNext())
      {
          String jpsPrincipal = (String)iter.next();

          // A granted name with no entry in the application policy is skipped.
          AppRoleEntry appRoleEntry = findAppRole(jpsPrincipal);

          if (appRoleEntry != null)
          {                    
              // promote roles from lower roles to upper roles.
              internalCreateAppRole(appRoleEntry, adfRoles, inheritedRoles, grantedAppRoles);
          }
      }

      // An application role that is a member of another granted role is reachable through that
      // role, so it is dropped from the top level. For example, with A and B granted and B a
      // member of A, the result holds A only. indexOf matches by name through JpsAppRole.equals.
      Iterator memberIter = inheritedRoles.iterator();
      while (memberIter.hasNext())
      {
          int ix = adfRoles.indexOf(memberIter.next());
          if (ix > -1)
          {
              // only application roles are removed from the top level
              if (adfRoles.get(ix).getType() == ADFIdentityType.APPLICATION_ROLE)
                  adfRoles.remove(ix);
          }
      }
      // The key is the hash of the granted name list, so a later request with the same names in
      // the same order reuses this list.
      cacheAppRoles(adfRoles, grantedAppRoles);

      return adfRoles;
  }

  /**
   * Looked up once per instance. A null lookup result or any failure surfaces as
   * ADFSecurityRuntimeException with the same message key.
   */
  private PolicyStore getPolicyStore()
  {
    if (_policyStore == null)
    {
      try
      {
        _policyStore =
          (PolicyStore)JpsServiceLocator.getServiceLocator().lookup(PolicyStore.class);
        if (_policyStore == null)
        {
          _adfSecLogger.log(Level.INFO, "-- Failed to get policystore");
          throw new ADFSecurityRuntimeException("EXC_GET_POLICYSTORE");
        }
      }
      catch (Exception e)
      {
        throw new ADFSecurityRuntimeException("EXC_GET_POLICYSTORE", e);
      }
    }
    return _policyStore;
  }

  /**
   * The policy is read inside doPrivileged, so the access runs with this code's permissions rather
   * than the caller's. It is kept after the first success.
   */
  private ApplicationPolicy getApplicationPolicy()
  {
    if (_appPolicy == null)
    {
      try
      {
        AppPolicyAction action =
          new AppPolicyAction(getPolicyStore(), _jpsServices.getApplicationName());
        AccessController.doPrivileged(action);
        _appPolicy = action.getApplicationPolicy();
      }
      catch (Exception e)
      {
        throw new ADFSecurityRuntimeException("EXC_GET_APPLICATION_POLICY", e);
      }
    }

    return _appPolicy;
  }

  /**
   * With no current subject the list is empty.
   */
  private ArrayList<String> getAppRolesFromSubject()
  {
    Subject subject = ADFContext.getCurrent().getSecurityContext().getSubject();
    if (subject == null)
    {
      return new ArrayList<String>();
    }

    Iterator principalIterator = subject.getPrincipals().iterator();
    ArrayList<String> roles = new ArrayList<String>();
    
    while (principalIterator.hasNext())
    {
      Principal p = (Principal)principalIterator.next();
      if (p instanceof JpsPrincipal)
      {
        JpsPrincipalType type = ((JpsPrincipal)p).getPrincipalType();
        if (type == JpsPrincipalType.JPS_APPLICATION_ROLE)
        {
          roles.add(p.getName());
        }
      }
    }
    return roles;
  }
  
  private ArrayList<Principal> getEnterpriseRoles()
  {
    Subject subject = ADFContext.getCurrent().getSecurityContext().getSubject();
    Iterator principalIterator = subject.getPrincipals().iterator();
    ArrayList<Principal> enterpriseRoles = new ArrayList<Principal>();
    while (principalIterator.hasNext())
    {
      Principal p = (Principal)principalIterator.next();
      if (p instanceof JpsPrincipal && 
          ((JpsPrincipal)p).getPrincipalType() == JpsPrincipalType.JPS_ENTERPRISE_ROLE)
            enterpriseRoles.add(p);
    }
    
    return enterpriseRoles;
  }
  
  /**
   * Builds ADF roles for authenticated, anonymous and enterprise JPS principals and for WebLogic
   * groups. A principal the RoleManager cannot resolve is skipped.
   */
  private ArrayList<ADFRole> getNonAppRoles()
  {
    Subject subject = ADFContext.getCurrent().getSecurityContext().getSubject();

    ArrayList<ADFRole> adfRoles = new ArrayList<ADFRole>();
    
    Iterator principalIterator = subject.getPrincipals().iterator();
    while (principalIterator.hasNext())
    {
        Principal p = (Principal)principalIterator.next();
        ADFRole adfRole = null;
        if (p instanceof JpsPrincipal)
        {
            JpsPrincipalType type = ((JpsPrincipal)p).getPrincipalType();

            if (type == JpsPrincipalType.JPS_AUTHENTICATED_ROLE)
            {
                adfRole = new JpsAuthenticatedRole(p);
            }
            else if (type == JpsPrincipalType.JPS_ANONYMOUS_ROLE)
            {
                adfRole = new JpsAnonymousRole(p);
            }
            else if (type == JpsPrincipalType.JPS_ENTERPRISE_ROLE)
            {
                // resolve the enterprise role to an ADF role
                adfRole = findRole(p);
            }

        }
        else if (p.getClass().getName().equals(WLS_GROUP_PRINCIPAL_CLASS))
        {
            adfRole = findRole(p);
        }

        if (adfRole != null)
              adfRoles.add(adfRole);
    }

    return adfRoles;
  }

  /**
   * Only the first match is used. More than one match is logged as a warning. Store errors are
   * rethrown unchecked.
   */
  private AppRoleEntry findAppRole(String roleName)
  {
    try
    {
      List<AppRoleEntry> appRoleEntries = getApplicationPolicy().searchAppRoles(roleName);

      if (appRoleEntries == null || appRoleEntries.size() == 0)
      {
        return null;
      }
      else
      {
        if (appRoleEntries.size() > 1)
        {
          _adfSecLogger.log(Level.WARNING, "-- Too many App role entry Found " + roleName);
        }
      }

      return appRoleEntries.get(0);
    }
    catch (PolicyStoreException e)
    {
      throw new ADFSecurityRuntimeException("EXC_GET_POLICYSTORE", e);
    }
  }

  /**
   * The RoleManager is expected to return ADFRole instances, because the result is cast.
   */
  private ADFRole findRole(Principal rolePrincipal)
  {
    Role role  = null;
    RoleManager roleMgr = getRoleManager();
      if (roleMgr != null)
          role = roleMgr.getRole(rolePrincipal);
      return (ADFRole) role;
  }

  private RoleManager getRoleManager()
  {
    if (_roleMgr == null)
    {
      _roleMgr = new RoleManager();
    }
    return _roleMgr;
  }

  /**
   * Builds one application role and recurses into its inherited members. A member is created only
   * if it is itself granted to the subject. A member already in appRoles is reused, so each
   * granted role is resolved once. The recursive call appends the member to appRoles.
   */
  private JpsAppRole internalCreateAppRole(
    AppRoleEntry appRoleEntry, List<ADFRole> appRoles, List<ADFRole>  inheritedAppRoles, ArrayList<String> grantedAppRoles)
  {
    JpsAppRole appRole = null;
    // create AppRole temporarily. The real JpsAppRole object might already exist.
    appRole = new JpsAppRole(((PrincipalEntry)appRoleEntry).getPrincipal());

    // get the group members and resolve it to ADF roles
    List<RoleMemberEntry> appRoleMemberEntries =
      appRoleEntry.getInheritedAppRoleMemberEntries();

    Iterator memberIter = appRoleMemberEntries.iterator();

    while (memberIter.hasNext())
    {
      RoleMemberEntry memberEntry = (RoleMemberEntry)memberIter.next();
      String memberName = memberEntry.getPrincipalName();
      JpsAppRole member = getAppRoleFromCollection(appRoles, memberName);
      if (member == null)
      {
            // if the member is not one of the granted roles then don't look it up
            if (! grantedAppRoles.contains(memberName))
              continue; // look for more member entries

            // create role only if it is a granted role
            AppRoleEntry memberAppRoleEntry = findAppRole(memberName);

            if (memberAppRoleEntry != null)
            {
              member =
                  internalCreateAppRole(memberAppRoleEntry, appRoles, inheritedAppRoles, grantedAppRoles);
            }
      }
      appRole.addMember(member);

      // update inherited role array
      if (inheritedAppRoles.indexOf(member) == -1)
        inheritedAppRoles.add(member);
    }

    // add the current user if it is a direct member of the role
    internalCreateEnterpriseMember(appRoleEntry, appRole);

    // If a role with this name is already present, the earlier instance keeps its place in the
    // list.
    if (appRoles.indexOf(appRole) == -1)
      // add it to returning array
      appRoles.add(appRole);


    return appRole;
  }

  /**
   * Only direct members whose principal name equals the current user name become User members. All
   * other direct members are ignored here.
   */
  private void internalCreateEnterpriseMember(
    AppRoleEntry appRoleEntry, JpsAppRole appRole)
  {
    List<RoleMemberEntry> roleMemberEntries =
        appRoleEntry.getMemberEntries();
    Iterator roleMemberIter = roleMemberEntries.iterator();
    while (roleMemberIter.hasNext())
    {
      RoleMemberEntry memberEntry = (RoleMemberEntry)roleMemberIter.next();
      if (memberEntry != null)
      {
        Principal principal = memberEntry.getPrincipal();
        User user = null;
        if (
            principal.getName().equals(ADFContext.getCurrent().getSecurityContext().getUserName()) )
        {
          user = new User(principal.getName());
        }

        if (user != null)
        {
          appRole.addMember((ADFIdentity)user);
        }
      }
   }
  }
  
  /**
   * The name match is exact and case-sensitive, and the first match in list order wins.
   */
  private JpsAppRole getAppRoleFromCollection(List<ADFRole> appRoles, String memberName)
  {
    Iterator list = appRoles.iterator();
    while (list.hasNext())
    {
        ADFRole appRole = (ADFRole) list.next();
        if (appRole.getName().equals(memberName))
            return (JpsAppRole)appRole;
    }
    return null;
  }

  /**
   * A cached entry is discarded and removed when the session re-authenticated after it was stored,
   * or when the granted-role key differs.
   */
  private List<ADFRole> getAppRolesFromCache(ArrayList<String> grantedAppRoles)
  {
      Map map = ADFContext.getCurrent().getSessionScope();
      Object data = map.get(APP_ROLES);
      if (data == null)
        return null;
      AppRolesContainer container = (AppRolesContainer)data;
      /*
          check session reauthentication and whether the granted roles changed.
       */
      if (ADFContext.getCurrent().getSecurityContext().isReAuthenticated(container.getTimestamp()) ||
              container.getKey() != getKey(grantedAppRoles))
      {
          map.remove(APP_ROLES);
          return null;
      }

      return container.getAppRoles();
  }

  private void cacheAppRoles(List<ADFRole> appRoles, ArrayList<String> grantedAppRoles)
  {
      AppRolesContainer container = new AppRolesContainer(appRoles, getKey(grantedAppRoles));
      ADFContext.getCurrent().getSessionScope().put(APP_ROLES, container);
  }

  /**
   * ArrayList.hashCode depends on element order, so [A, B] and [B, A] give different keys.
   */
  int getKey(ArrayList<String> grantedAppRoles)
  {
      return grantedAppRoles.hashCode();
  }
}
