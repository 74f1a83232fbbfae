package oracle.adf.share.security.providers.jps;

import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedActionException;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginContext;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.security.ADFSecurityRuntimeException;
import oracle.adf.share.security.ADFSecurityUtil;
import oracle.adf.share.security.SecurityContext;
import oracle.adf.share.security.providers.jps.actions.IdmStoreAction;
import oracle.adf.share.security.resource.ADFSecurityMessages;
import oracle.security.idm.IMException;
import oracle.security.idm.Identity;
import oracle.security.idm.IdentityStore;
import oracle.security.idm.ObjectNotFoundException;
import oracle.security.idm.SearchParameters;
import oracle.security.idm.SearchResponse;
import oracle.security.idm.SimpleSearchFilter;
import oracle.security.jps.JpsContext;
import oracle.security.jps.JpsException;
import oracle.security.jps.internal.api.runtime.AppSecurityContext;
import oracle.security.jps.service.JpsServiceLocator;
import oracle.security.jps.service.ServiceLocator;
import oracle.security.jps.service.idstore.IdentityStoreService;
import oracle.security.jps.service.login.LoginService;
import oracle.security.jps.util.JpsServicesUtil;
import oracle.security.jps.util.SubjectUtil;

import weblogic.security.principal.WLSPrincipal;

/**
 * Utility functions exposed by the JPS security provider implementation
 */
public class JpsUtil
{
    /**
     * Gets the application name at runtime.
     * @return application name
     */
    public static String getApplicationName()
    {
        /* Try the AppSecurityContext first; fall back to ADFSecurityUtil
         * when it yields no name.
        */
        String appName = null;
        // The AppSecurityContext lookup may throw or return null. Both cases fall through to
        // ADFSecurityUtil.
        try
        {
            appName = AppSecurityContext.getApplicationID();
        }
        catch (Exception e)
        {
          //ignore
        }
        if(appName == null)
        {
            appName = ADFSecurityUtil.getApplicationName();
        }
        return appName;
    }
    
    /**
     * Gets LoginContext for the specified subject.
     *
     * @param subject The Subject for which login context is to be created
     * @param cb      A javax.security.auth.callback.CallbackHandler for communicating
     *                with the end user (prompting for usernames and passwords, for example).
     *
     * @return LoginContext The LoginContext object
     */
    public static LoginContext getLoginContext(Subject subject, CallbackHandler cb)
    {
        // Stays null when no JPS context is found, when it has no LoginService, or when any
        // exception is thrown.
        LoginContext ctx = null;
        try
        {
            LoginService loginService = null;
            JpsContext jpsContext = JpsServicesUtil.getAppJpsContext(getApplicationName());            
            //Adding default context as additional fallback
            if (jpsContext == null)
            {
                // The "default" context is tried only when the application-specific one is absent.
                jpsContext = JpsServicesUtil.getAppJpsContext("default");
            }

            if (jpsContext != null)
            {
                loginService = (LoginService)jpsContext.getServiceInstance(LoginService.class);
            }

            if (loginService != null)
            {
                ctx = loginService.getLoginContext(subject, cb);
            }
            
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return ctx;
    }

    /**
     * Returns the unique id of the user. Looked up from authenticated situation.
     * The result is cached in the session scope; the user's GUID property is
     * tried first, then getUserUniqueIdentifier.
     *
     * @return userUniqueID unique id of the user.
     */
    public static final String getCurrentUserUniqueID()
    {
        final String METHOD_NAME = "getCurrentUserUniqueID";
        String userUniqueID = null;
        Map sessionMap = ADFContext.getCurrent().getSessionScope();
        // The cache check, lookup and store happen under the session map's lock, so concurrent
        // requests in one session see a single stored value.
        synchronized (sessionMap)
        {
            userUniqueID = (String)sessionMap.get(USER_UNIQUE_ID);
           // A blank cached value counts as absent and triggers a fresh lookup.
           if(userUniqueID == null || userUniqueID.trim().equals(""))
           {
               Subject subject = SubjectUtil.getCurrentSubject();
               SecurityContext secCtx = ADFContext.getCurrent().getSecurityContext();
               if ((subject == null) || (secCtx == null))
               {
                   // "anonymous" is returned without being cached, so a later authenticated call
                   // in the same session still resolves the real ID.
                   return "anonymous";
               }
               else if(!secCtx.isAuthenticated())
               {
                   return "anonymous";
               }

               Principal userPrincipal = SubjectUtil.getUserPrincipal(subject);
               if (userPrincipal == null)
               {
                   // An authenticated subject without a user principal is an error. A warning is
                   // logged, then the exception is thrown.
                   ADFSecurityRuntimeException ex =
                       new ADFSecurityRuntimeException("USER_PRINCIPAL_CANNOT_BE_NULL");
                   if(LOGGER.isWarning())
                   {
                     LOGGER.warning(SOURCE_CLASS, METHOD_NAME, ex.getMessage());
                   }
                   throw ex;
               }

               //Check if user GUID was available...
               userUniqueID = getCurrentUserProperty(UserPropertyType.GUID);
               // The GUID property is preferred. Only when it is null does an identity store
               // search by user name run.
               if(userUniqueID == null)
               {
                 userUniqueID = getUserUniqueIdentifier(userPrincipal.getName());
               }
               
               // The value is cached under USER_UNIQUE_ID, the key read at the top of this block.
               if(sessionMap instanceof ADFScope)
               {
                 //Store as a transient entry when the scope supports it
                 ((ADFScope)sessionMap).putTransient(USER_UNIQUE_ID, userUniqueID);
               }
               else
               {
                 sessionMap.put(USER_UNIQUE_ID, userUniqueID);
               }
           }
        }
        return userUniqueID;
    }

    /**
     * Returns the unique id of the user. Looked up from authenticated situation
     * based on the principal.
     *
     * @param principal the object to return the ID for.
     * @return userUniqueID unique id of the user.
     */
    public static String getUserUniqueIdentifier(Principal principal)
    {
        final String METHOD_NAME = "getUserUniqueIdentifier(principal)";
        // A null principal maps to "anonymous", the same as a blank name.
        if(principal == null)
        {
            return "anonymous";
        }
        return getUserUniqueIdentifier(principal.getName());
    }
    
    /**
     * Returns the unique id of the user. Looked up from authenticated situation
     * based on the userName.
     *
     * @param userName the user name to return the ID for.
     * @return userUniqueID unique id of the user.
     */
    public static String getUserUniqueIdentifier(String userName)
    {
        // Null or whitespace-only names return "anonymous" without touching the identity store.
        if(userName == null || userName.trim().length() == 0)
        {
            return "anonymous";
        }
        String userUniqueID = null;
        final String METHOD_NAME = "getUserUniqueIdentifier(userName)";
        SearchResponse searchResp = null;
        try
        {
            // The user name is the default result. It is returned when there is no store, no
            // match, a blank GUID, or ObjectNotFoundException.
            userUniqueID = userName;
            IdentityStore idStore = getDefaultIdentityStore();
            if(idStore == null)
            {
                return userUniqueID;
            }
            //use JPS lookup to get the identity store and find the user in it.
            SimpleSearchFilter filter =
                idStore.getSimpleSearchFilter("USER_NAME", 1,
                                              userName);
            SearchParameters searchParams = new SearchParameters();
            searchParams.setFilter(filter);
            searchParams.setTimeLimit(IDSTORE_SEARCH_TIMEOUT_MILLIS); //5 seconds timeout
            searchResp = idStore.searchUsers(searchParams);
            // Only the first matching user is used.
            if (searchResp != null && searchResp.hasNext())
            {
                Identity idStoreUser = searchResp.next();
                String guid = idStoreUser.getGUID();
                if (guid != null && guid.trim().length() > 0)
                {
                    userUniqueID = guid;
                }
            }
        }
        catch (ObjectNotFoundException e)
        {
            if(LOGGER.isInfo())
            {
              LOGGER.info(SOURCE_CLASS, METHOD_NAME,
                          "INFO_USER_NOT_FOUND", userUniqueID);
            }
        }
        catch (IMException e)
        {
            // An IMException becomes an ADFSecurityRuntimeException naming the user, and a
            // JpsException becomes a plain RuntimeException. Neither is returned as a value.
            ADFSecurityRuntimeException ex =
                new ADFSecurityRuntimeException("EXC_IDSTORE_NOT_AVAILABLE",
                                                new String[] { userName });
            LOGGER.severe(SOURCE_CLASS, METHOD_NAME, ex.getMessage());
            LOGGER.severe(e);

            throw ex;
        }
        catch (JpsException e)
        {
            throw new RuntimeException(e);
        }
        finally
        {
            // The search response is closed on every path. A failing close is printed and does not
            // replace the result or the exception.
            if(searchResp != null)
            {
                try
                {
                  searchResp.close();
                }
                catch (Exception e)
                {
                  e.printStackTrace();
                }
            }
        }

        return userUniqueID;
    }

    /**
     * Gets default IdentityStore for the Identity Management service provided  
     * by the app specific ServiceLocator.
     *
     * @return IdentityStore The IdentityStore service
     */
    public static IdentityStore getDefaultIdentityStore() throws JpsException
    {
        return getDefaultIdentityStore(getDefaultIdentityStoreService());
    }

    static IdentityStoreService getDefaultIdentityStoreService()
        throws JpsException
    {
        ServiceLocator locator = JpsServiceLocator.getServiceLocator();
        return (IdentityStoreService)locator.lookup(IdentityStoreService.class);
    }

    static IdentityStore getDefaultIdentityStore(IdentityStoreService idStoreService)
        throws JpsException
    {
        // A null service yields a null store, which getUserUniqueIdentifier treats as "return the
        // user name".
        if (idStoreService != null)
        {
            IdmStoreAction idmAction = new IdmStoreAction(idStoreService);
            try
            {
              // The store is fetched inside doPrivileged. A checked exception from the action
              // arrives wrapped in PrivilegedActionException and is rethrown unchecked.
              AccessController.doPrivileged(idmAction);
              return idmAction.getIdmStore();
            }
            catch (PrivilegedActionException pe)
            {
              // potential exception of privileged action doPrivileged() is of type
              // PrivilegedActionException. Handle it appropriately.
              throw new RuntimeException(pe);
            }
        }
        return null;
    }

    /**
     * Returns null for an unauthenticated caller and throws when the subject has no user
     * principal.
     */
    static String getCurrentUserProperty(UserPropertyType propType)
    {
        final String METHOD_NAME = "getCurrentUserProperty";        

        Subject subject = SubjectUtil.getCurrentSubject();
        SecurityContext secCtx = ADFContext.getCurrent().getSecurityContext();
        if (subject == null || secCtx == null || !secCtx.isAuthenticated())
        {
            return null;
        }

        Principal userPrincipal = SubjectUtil.getUserPrincipal(subject);
        if (userPrincipal == null)
        {
            ADFSecurityRuntimeException ex =
                new ADFSecurityRuntimeException("USER_PRINCIPAL_CANNOT_BE_NULL");
            if(LOGGER.isWarning())
            {
              LOGGER.warning(SOURCE_CLASS, METHOD_NAME, ex.getMessage());
            }
            throw ex;
        }

        String propertyVal = null;
        // For a WLSPrincipal, GUID is read directly and every other type is parsed from the DN.
        // Other principal types go straight to the profile fallback.
        if (WLSPrincipal.class.isAssignableFrom(userPrincipal.getClass()))
        {
          if (propType == UserPropertyType.GUID)
          {
            propertyVal = ((WLSPrincipal)userPrincipal).getGuid();
          }
          else
          {
            String dn = ((WLSPrincipal)userPrincipal).getDn();
            if (dn != null)
            {
              // Example: dn "cn=u1,orclMTUid=42,dc=x" with MT_UID yields "42". A pair with no "="
              // or more than one "=" gives a token count other than 2 and is skipped.
              String[] pairs = dn.split(DELIMITER);
              for (String p: pairs)
              {
                String tokens[] = p.split(EQUALS);
                if(tokens.length == 2)
                {
                  String name = tokens[0];
                  String value = tokens[1];
                  if(name != null && value != null)
                  {
                    name = name.trim();
                    // Attribute names match ignoring case and surrounding spaces, and the first
                    // match wins.
                    if(name.equalsIgnoreCase(propType.getAttributeName()))
                    {
                      propertyVal = value.trim();
                      if(LOGGER.isFinest())
                      {
                        LOGGER.finest(SOURCE_CLASS, METHOD_NAME,name + EQUALS + value);
                      }
                      break;
                    }
                  }
                }
              }
            }
          }
        }

        if(propertyVal == null)
        {
          //Fall back to the user profile of the identity management provider
          JpsIdentityManagementProvider provider = new JpsIdentityManagementProvider();
          if (provider != null)
          {
            // The profile is queried by the enum constant's name(), such as "MT_UID", not by its
            // attribute name.
            propertyVal = (String) provider.getUserProfilePropertyVal(userPrincipal.getName(),
                propType.name());
          }
        }

        return propertyVal;
    }

    
    
    private static final String SOURCE_CLASS = JpsUtil.class.getName();
    private static final ADFLogger LOGGER =
        ADFLogger.createADFLogger(SOURCE_CLASS, ADFSecurityMessages.class.getName());
    /**
     * Time limit in milliseconds for the identity store user search.
     */
    private static final int IDSTORE_SEARCH_TIMEOUT_MILLIS = 5000;
    /**
     * Session-scope key under which getCurrentUserUniqueID caches the ID.
     */
    private static final String USER_UNIQUE_ID = "_ADF_SESSSION_USER_UNIQUE_ID";
    private static final String DELIMITER = ",";
    private static final String EQUALS = "=";
}
