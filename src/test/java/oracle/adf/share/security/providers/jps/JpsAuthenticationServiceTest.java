/*
 * Checks that JpsAuthenticationService signs users in and out either through single sign-on or
 * through the servlet container, depending on the sso setting in the platform data. The request,
 * response and session are Mockito mocks passed in through the props map. The response's URL
 * encoders return their argument, so redirect targets compare as plain strings.
 */
package oracle.adf.share.security.providers.jps;

import static oracle.adf.share.TestContexts.platformData;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.mockito.AdditionalAnswers.returnsFirstArg;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.adf.share.security.authentication.JEEAuthenticationService;
import oracle.security.jps.PlatformData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JpsAuthenticationServiceTest {
    @TempDir
    Path dir;
    private final HttpServletRequest request = mock(HttpServletRequest.class);
    private final HttpServletResponse response = mock(HttpServletResponse.class);
    private final HttpSession session = mock(HttpSession.class);
    private final Map<String, Object> props =
        Map.of(JEEAuthenticationService.REQUEST, request, JEEAuthenticationService.RESPONSE, response);

    /** The service found by the first lookup is kept for all later ones. */
    @BeforeEach
    @AfterEach
    void forgetSsoService() throws Exception {
        Field sso = JpsAuthenticationService.class.getDeclaredField("ssoService");
        sso.setAccessible(true);
        // Clearing the field both before and after each test makes each new service look it up
        // again under that test's sso setting.
        sso.set(null, null);
        System.clearProperty(PlatformData.FILE);
        when(request.getContextPath()).thenReturn("/app");
        // Every getSession call returns the mock session, whatever flag is passed, so invalidate
        // can be verified.
        when(request.getSession(anyBoolean())).thenReturn(session);
        when(response.encodeURL(anyString())).then(returnsFirstArg());
        when(response.encodeRedirectURL(anyString())).then(returnsFirstArg());
    }

    @Test
    void signInAndOutGoThroughSingleSignOnWhenItIsOn() throws Exception {
        platformData(dir, "sso=true");
        JpsAuthenticationService service = new JpsAuthenticationService();
        assertTrue(service.hasSsoSupport());

        // With sso on, login redirects straight to the given path and never asks the container to
        // authenticate.
        service.login("/home", null, props);
        verify(response).sendRedirect("/home");
        verify(request, never()).authenticate(response);

        // A logout with no target does not call request.logout. One with a target logs out,
        // invalidates the session and redirects under the context path, giving /app/bye.
        service.logout(null, props);
        verify(request, never()).logout();
        service.logout("bye", props);
        verify(request).logout();
        verify(session, atLeastOnce()).invalidate();
        verify(response).sendRedirect("/app/bye");
    }

    @Test
    void withoutSingleSignOnTheContainerSignsUsersInAndOut() throws Exception {
        platformData(dir, "sso=false");
        JpsAuthenticationService service = new JpsAuthenticationService();
        assertFalse(service.hasSsoSupport());

        when(request.authenticate(response)).thenReturn(true);
        // With authenticate stubbed to succeed, the relative target gets the context path
        // prepended: home becomes /app/home.
        service.login("home", "/cancel", props);
        verify(response).sendRedirect("/app/home");

        // An absolute target URL goes to sendRedirect unchanged.
        service.logout("http://example.com/bye", props);
        verify(request).logout();
        verify(response).sendRedirect("http://example.com/bye");
    }
}
