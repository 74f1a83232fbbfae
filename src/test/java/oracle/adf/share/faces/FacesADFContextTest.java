/*
 * Tests FacesADFContext, which makes the current ADFContext take its environment and scopes from a
 * JSF FacesContext. A Mockito FacesContext hands out an external context whose application,
 * session and request maps are plain HashMaps held by the test, so a write on either side can be
 * checked on the other. Resetting the context after each test keeps one test's context off the
 * thread for the next.
 */
package oracle.adf.share.faces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FacesADFContextTest {
    /**
     * JUnit builds a new test instance per test method, so these maps start empty in each test.
     */
    private final Map<String, Object> application = new HashMap<>();
    private final Map<String, Object> session = new HashMap<>();
    private final Map<String, Object> request = new HashMap<>();

    @AfterEach
    void clearContext() {
        ADFContext.resetADFContext(null);
    }

    private FacesContext facesContext() {
        FacesContext faces = mock(FacesContext.class);
        ExternalContext external = mock(ExternalContext.class);
        when(faces.getExternalContext()).thenReturn(external);
        when(external.getContext()).thenReturn("servlet context");
        when(external.getApplicationMap()).thenReturn(application);
        when(external.getSessionMap()).thenReturn(session);
        when(external.getRequestMap()).thenReturn(request);
        return faces;
    }

    @Test
    @SuppressWarnings("unchecked")
    void scopesOfTheThreadContextAreTheFacesMaps() {
        FacesADFContext.initThreadContext(facesContext());
        ADFContext ctx = ADFContext.getCurrent();
        assertEquals("servlet context", ctx.getEnvironment().getContext());

        // Writes through the scopes land in the backing maps, and a direct write to the request
        // map is read through the request scope, so the scopes see the maps themselves, not
        // copies.
        ctx.getApplicationScope().put("app", 1);
        ctx.getSessionScope().put("user", "ann");
        request.put("page", "home");
        assertEquals(1, application.get("app"));
        assertEquals("ann", session.get("user"));
        assertEquals("home", ctx.getRequestScope().get("page"));
    }

    @Test
    void invalidatingAScopeTellsItsListenersAndDropsIt() {
        FacesADFContext.initThreadContext(facesContext());
        ADFScope requestScope = (ADFScope)ADFContext.getCurrent().getRequestScope();
        List<String> told = new ArrayList<>();
        // Listeners receive the scope's name, and both scopes get one, so the first invalidate
        // shows that only the request scope's listener fires.
        requestScope.addScopeListener(told::add);
        ((ADFScope)ADFContext.getCurrent().getSessionScope()).addScopeListener(told::add);

        requestScope.invalidate();

        assertEquals(List.of("requestScope"), told);
        // After invalidation a new request scope takes the old one's place, and repeated reads
        // return that same new object.
        assertNotSame(requestScope, ADFContext.getCurrent().getRequestScope());
        assertFalse(ADFContext.getCurrent().getRequestScope().containsKey("page"));
        assertSame(ADFContext.getCurrent().getRequestScope(), ADFContext.getCurrent().getRequestScope());

        // Re-initializing with a fresh FacesContext over the same maps, and the listener added
        // earlier still hears the session scope's invalidation.
        FacesADFContext.initThreadContext(facesContext());
        ((ADFScope)ADFContext.getCurrent().getSessionScope()).invalidate();
        assertEquals(List.of("requestScope", "sessionScope"), told);
    }

    @Test
    void anObjectThatIsNoFacesContextIsRefused() {
        // An argument that is not a FacesContext fails with a RuntimeException.
        assertThrows(RuntimeException.class, () -> FacesADFContext.initThreadContext("not faces"));
    }
}
