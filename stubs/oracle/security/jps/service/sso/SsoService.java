// Stand-in for the security platform (oracle.security), which cannot be had here.
// A sign-in service, so a plain stand-in: it sends the browser on and ends the session.
package oracle.security.jps.service.sso;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class SsoService {

    /**
     * Sends the browser to the success URL, or to the application without one.
     */
    public void login(HttpServletRequest request, HttpServletResponse response, Map<String, ?> props) throws IOException {
        Object url = props.get("url.success");
        response.sendRedirect(url != null ? (String)url : "/" + props.get("app.context"));
    }

    /**
     * Ends the session and sends the browser to the target URL.
     */
    public void logout(HttpServletRequest request, HttpServletResponse response, Map<String, ?> props) throws IOException {
        HttpSession session = request.getSession(false);
        if (session != null) {
            session.invalidate();
        }
        response.sendRedirect((String)props.get("url.target"));
    }
}
