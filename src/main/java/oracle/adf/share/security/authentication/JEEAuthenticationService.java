package oracle.adf.share.security.authentication;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.logging.Level;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.adf.share.common.ClassUtils;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.security.ADFSecurityRuntimeException;
import oracle.adf.share.security.ADFSecurityUtil;

/**
 * Signs users in and out through the servlet container. The properties of a call hold the
 * servlet request and response under REQUEST and RESPONSE.
 */
public class JEEAuthenticationService {
    public static final String REQUEST = "request";
    public static final String RESPONSE = "response";

    protected ADFLogger _adfSecLogger = ADFSecurityUtil.getADFLogger();

    /**
     * Signs the user in with the login mechanism of the container, then sends the browser to the
     * success URL. When the container is still asking for credentials, its answer is the response.
     */
    public void login(String successUrl, String cancelUrl, Map<String, ?> properties) {
        _adfSecLogger.log(Level.FINEST, "-- JEEAuthenticationService login");
        HttpServletRequest request = getRequest(properties);
        HttpServletResponse response = getResponse(properties);
        try {
            String url = AuthenticationServiceUtil.getTargetUrl(successUrl, request.getContextPath());
            if (request.authenticate(response) && url != null) {
                response.sendRedirect(response.encodeRedirectURL(url));
            }
            responseComplete();
        } catch (IOException | ServletException e) {
            throw new ADFSecurityRuntimeException("EXC_UNEXPECTED_AUTHENTICATION_ERROR", e);
        }
    }

    /**
     * Signs the user out of the container and sends the browser to the target URL; nothing happens
     * without a target URL.
     */
    public void logout(String targetUrl, Map<String, ?> properties) {
        _adfSecLogger.log(Level.FINEST, "-- JEEAuthenticationService logout");
        HttpServletRequest request = getRequest(properties);
        String url = AuthenticationServiceUtil.getTargetUrl(targetUrl, request.getContextPath());
        if (url == null) {
            return;
        }
        HttpServletResponse response = getResponse(properties);
        internalLogout(request, response, properties);
        try {
            response.sendRedirect(response.encodeRedirectURL(url));
        } catch (IOException e) {
            throw new ADFSecurityRuntimeException("EXC_UNEXPECTED_AUTHENTICATION_ERROR", e);
        }
        responseComplete();
    }

    /**
     * Signs the request's user out of the container and ends the session.
     */
    public void internalLogout(HttpServletRequest request, HttpServletResponse response, Map<String, ?> properties) {
        try {
            request.logout();
        } catch (ServletException e) {
            throw new ADFSecurityRuntimeException("EXC_UNEXPECTED_AUTHENTICATION_ERROR", e);
        }
        HttpSession session = request.getSession(false);
        if (session != null) {
            session.invalidate();
        }
    }

    /**
     * The container has no single sign-on of its own.
     */
    public boolean hasSsoSupport() {
        return false;
    }

    protected HttpServletRequest getRequest(Map<String, ?> properties) {
        return properties == null ? null : (HttpServletRequest)properties.get(REQUEST);
    }

    protected HttpServletResponse getResponse(Map<String, ?> properties) {
        return properties == null ? null : (HttpServletResponse)properties.get(RESPONSE);
    }

    /**
     * Tells the JSF request, when there is one, that its response is written.
     */
    protected void responseComplete() {
        try {
            Class facesContextClass = ClassUtils.forName("javax.faces.context.FacesContext");
            Object facesContext = facesContextClass.getMethod("getCurrentInstance").invoke(null);
            if (facesContext != null) {
                Method complete = facesContextClass.getMethod("responseComplete");
                complete.invoke(facesContext);
            }
        } catch (ClassNotFoundException e) {
            // not a JSF application
        } catch (ReflectiveOperationException e) {
            throw new ADFSecurityRuntimeException("EXC_UNEXPECTED_AUTHENTICATION_ERROR", e);
        }
    }
}
