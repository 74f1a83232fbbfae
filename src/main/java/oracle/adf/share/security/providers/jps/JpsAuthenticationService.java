package oracle.adf.share.security.providers.jps;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.adf.share.ADFContext;
import oracle.adf.share.security.ADFSecurityRuntimeException;
import oracle.adf.share.security.authentication.AuthenticationServiceUtil;
import oracle.adf.share.security.authentication.JEEAuthenticationService;
import oracle.security.jps.JpsContext;
import oracle.security.jps.JpsContextFactory;
import oracle.security.jps.internal.api.servlet.ServletAuthentication;
import oracle.security.jps.service.sso.SsoService;

/**
 * Authentication service that uses the JPS SSO service when available
 * and falls back to JEE authentication otherwise.
 */
public class JpsAuthenticationService extends JEEAuthenticationService
{
  /**
   * Shared by all instances once a lookup returns a service. A null result is not kept, so the
   * lookup is repeated on the next call.
   */
  private static SsoService ssoService = null;

  /**
     * Method to handle an authentication event from the client (e.g. UI tier).
     *
     * @param successUrl The Success URL to be used for redirection
     * @param cancelUrl The Cancel URL to be used for redirection
     * @param properties Properties about how to log in a user (e.g. ServletRequest)
     */
    @Override
    public void login(String successUrl, String cancelUrl, Map<String, ?> properties)
    {
      _adfSecLogger.log(Level.FINEST, "-- JpsAuthenticationService login" + 
                        (successUrl != null ? ": successUrl=" + successUrl : ""));
      
      // Without an SSO service, the container login of the parent class is used.
      if (!hasSsoSupport())
      {
        super.login(successUrl, cancelUrl, properties);
        return;
      }
      
      // Copied so that the keys added below do not modify the caller's map.
      HashMap<String, Object> props = (properties != null) ? new HashMap<String, Object>(properties) : new HashMap<String, Object>();
      
      // ensure application context is present
      props.put("app.context", getAppContext(getRequest(properties)));
      
      // The success URL is always set, even when null. The cancel URL is set only when given.
      props.put("url.success", successUrl);
      if (cancelUrl != null)
        props.put("url.cancel", cancelUrl);

      try
      {
        _adfSecLogger.log(Level.FINEST, "---- SSO login... ");
        getSsoService().login(getRequest(properties), getResponse(properties), props);
      }
      catch (Exception e)
      {
        throw new ADFSecurityRuntimeException("EXC_UNEXPECTED_AUTHENTICATION_ERROR", e);
      }
    }

  /**
   * Method to handle an logout event from the client (e.g. UI tier).
   *
   * @param targetUrl The URL path to be used for redirection after logout.
   * @param properties Properties about how to log out a user (e.g. ServletRequest)
   */
  @Override
  public void logout(String targetUrl, Map<String, ?> properties)
  {
    _adfSecLogger.log(Level.FINEST, "-- JpsAuthenticationService logout: targetUrl=" +( (targetUrl != null) ? targetUrl : ""));

    if (!hasSsoSupport())
    {
      super.logout(targetUrl, properties);
      return;
    }

    HttpServletRequest request = getRequest(properties);
    // ensure app-relative url if a full url is not specified
    String url = AuthenticationServiceUtil.getTargetUrl(targetUrl, request.getContextPath());
    // With no resolvable target URL, nothing is logged out.
    if (url == null)
      return;
    HttpServletResponse response = getResponse(properties);

    // encodeURL URL rewriting to preserve session
    url = response.encodeURL(url);

    HashMap<String, Object> props = (properties != null) ? new HashMap<String, Object>(properties) : new HashMap<String, Object>();
    // ensure application context is present
    props.put("app.context", getAppContext(request));
    props.put("url.target", url);

    try
    {
      // Order matters: the response is marked complete first, then the local servlet logout runs,
      // and then the SSO service logout receives the target URL in props.
      responseComplete();
      internalLogout(request, response, null);
      getSsoService().logout(request, response, props);
    }
    catch (Exception e)
    {
      throw new ADFSecurityRuntimeException("EXC_UNEXPECTED_AUTHENTICATION_ERROR");
    }
  }

  /**
   * The service is looked up lazily without synchronization. Concurrent first calls may each look
   * it up, and the last assignment is kept. A lookup failure is thrown rather than reported as
   * null.
   */
  static
  SsoService getSsoService()
  {
      if (ssoService != null)
        return ssoService;

      try
      {
          JpsContextFactory factory = JpsContextFactory.getContextFactory();
          JpsContext context = factory.getContext();
          ssoService = (SsoService)context.getServiceInstance(SsoService.class);
      }
      catch(Exception ex)
      {
          throw new ADFSecurityRuntimeException("EXC_UNEXPECTED_AUTHENTICATION_ERROR", ex);
      }

      return ssoService;
  }

    /**
     * "/myapp" becomes "myapp". The root context "" stays "".
     */
    String getAppContext(HttpServletRequest request)
    {
        String appContext = request.getContextPath();
        if (appContext.startsWith("/"))
            appContext = appContext.substring(1);
        return appContext;
    }

    /**
     * Invalidate the servlet container's session. Internal binding cache will also be cleared.
     * 
     * @param request 
     */
    void invalidateSession(HttpServletRequest request)
    {
      // also set flag to invalidate binding container def cache.
      if (request != null && request instanceof HttpServletRequest)
      {
        _adfSecLogger.log(Level.FINEST, "-- Invalidate session");

        // The flag is set in session scope before the session is invalidated. getSession(false)
        // avoids creating a new session just to invalidate it.
        ADFContext.getCurrent().getSessionScope().put("adf_session_invalidate_bindingcontainer_def","true");

        HttpSession session = request.getSession(false);
        if (session != null)
        {
          session.invalidate();
        }
      }
    }

    /**
     * Logs out through the JPS servlet authentication.
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @param properties
     */
    @Override
    public void internalLogout(HttpServletRequest request, HttpServletResponse response, Map<String, ?> properties)
    {
        _adfSecLogger.log(Level.FINEST, "-- JpsAuthenticationService OPSS logout ...");
        ServletAuthentication.logout(request, response, true);
    }

    @Override
    public boolean hasSsoSupport()
    {
      // This throws instead of returning false when the JPS context cannot be obtained.
      return getSsoService() != null;
    }
}
