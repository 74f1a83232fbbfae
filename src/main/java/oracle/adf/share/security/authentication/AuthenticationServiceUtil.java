package oracle.adf.share.security.authentication;

import java.net.URI;

/**
 * Helpers of the authentication services.
 */
public final class AuthenticationServiceUtil {
    private AuthenticationServiceUtil() {
    }

    /**
     * A full URL as it is; any other URL within the application of the context path. Null when
     * no URL is given.
     */
    public static String getTargetUrl(String url, String contextPath) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        if (URI.create(url).isAbsolute()) {
            return url;
        }
        return (contextPath == null ? "" : contextPath) + (url.startsWith("/") ? url : "/" + url);
    }
}
