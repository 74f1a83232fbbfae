// Stand-in for the security platform (oracle.security), which cannot be had here.
// A sign-in service, so a plain stand-in: it signs the request's user out of the container.
package oracle.security.jps.internal.api.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public final class ServletAuthentication {
    private ServletAuthentication() {
    }

    /**
     * Signs the user out of the container, and ends the session when asked to.
     */
    public static void logout(HttpServletRequest request, HttpServletResponse response, boolean invalidateSession) {
        try {
            request.logout();
        } catch (ServletException e) {
            throw new IllegalStateException(e);
        }
        HttpSession session = request.getSession(false);
        if (invalidateSession && session != null) {
            session.invalidate();
        }
    }
}
