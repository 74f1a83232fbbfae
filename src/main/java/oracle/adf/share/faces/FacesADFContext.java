/*
 * Sets up the current thread's ADFContext from a JSF FacesContext, whose API it reaches only by
 * reflection on class names. The external context's getContext result seeds ADFContext, after
 * which the application, session and request scopes are replaced by FacesContextScope views that
 * read the JSF maps.
 */
package oracle.adf.share.faces;

import java.lang.reflect.Method;

import oracle.adf.share.ADFContext;
import oracle.adf.share.common.ClassUtils;

public class FacesADFContext {
    private FacesADFContext() {
    }

    public static void initThreadContext(Object facesContext) {
        Object context = invokeExternalContext(facesContext, "getContext");
        ADFContext.initADFContext(context, null, null, null);
        ADFContext threadCtx = ADFContext.getCurrent();
        threadCtx.putScope("applicationScope", new FacesContextScope(facesContext,
                                                                     "applicationScope"));
        threadCtx.putScope("sessionScope", new FacesContextScope(facesContext,
                                                                 "sessionScope"));
        threadCtx.putScope("requestScope", new FacesContextScope(facesContext,
                                                                 "requestScope"));
    }

    /**
     * Resolves getExternalContext first, then calls the named no-arg method on the result; any
     * reflection or invocation failure becomes a RuntimeException.
     */
    static Object invokeExternalContext(Object facesContext, String methodName) {
        try {
            Class facesCtxClz = ClassUtils.forName("javax.faces.context.FacesContext");
            Method mth = facesCtxClz.getMethod("getExternalContext");
            Object externalContext = mth.invoke(facesContext);
            Class externalCtxClz = ClassUtils.forName("javax.faces.context.ExternalContext");
            mth = externalCtxClz.getMethod(methodName);
            return mth.invoke(externalContext);
        } catch (Exception e) {
            throw new RuntimeException("Cound not access external context", e);
        }
    }
}
