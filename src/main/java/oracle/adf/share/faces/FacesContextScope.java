/*
 * Adapts one of three JSF external-context maps to ADFScope, chosen by the scope name given at
 * construction. Each Map method looks the backing map up again by reflection through
 * FacesADFContext and delegates to it, so the view keeps following the FacesContext it was built
 * with. Scope listeners are kept by ADFScopeHelper, and invalidate notifies them before removing
 * the scope from the current ADFContext.
 */
package oracle.adf.share.faces;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;
import oracle.adf.share.ADFScopeHelper;
import oracle.adf.share.ADFScopeListener;

class FacesContextScope implements ADFScope {
    private final Object mFacesContext;
    private final String mScope;

    FacesContextScope(Object facesContext, String scope) {
        mFacesContext = facesContext;
        mScope = scope;
    }

    public void clear() {
        getScopeMap().clear();
    }

    public boolean containsKey(Object key) {
        return getScopeMap().containsKey(key);
    }

    public boolean containsValue(Object obj) {
        return getScopeMap().containsValue(obj);
    }

    public Set entrySet() {
        return getScopeMap().entrySet();
    }

    public Object get(Object key) {
        return getScopeMap().get(key);
    }

    public boolean isEmpty() {
        return getScopeMap().isEmpty();
    }

    public Set keySet() {
        return getScopeMap().keySet();
    }

    public Object put(Object key, Object value) {
        return getScopeMap().put(key, value);
    }

    public void putAll(Map map) {
        getScopeMap().putAll(map);
    }

    public Object remove(Object key) {
        return getScopeMap().remove(key);
    }

    public int size() {
        return getScopeMap().size();
    }

    public Collection<Object> values() {
        return getScopeMap().values();
    }

    /**
     * Stores the value exactly as put does; this scope has no separate transient storage.
     */
    public Object putTransient(Object key, Object value) {
        return getScopeMap().put(key, value);
    }

    /**
     * Listeners are notified first, while the scope is still registered; the underlying JSF map is
     * not cleared.
     */
    public void invalidate() {
        ADFScopeHelper.fireScopeInvalidated(mScope, this);
        ADFContext.getCurrent().removeScope(mScope);
    }

    public void addScopeListener(ADFScopeListener listener) {
        ADFScopeHelper.addScopeListener(listener, this);
    }

    public void removeScopeListener(ADFScopeListener listener) {
        ADFScopeHelper.removeScopeListener(listener, this);
    }

    @SuppressWarnings("unchecked")
    private Map getScopeMap() {
        if (mScope.equals("applicationScope")) {
            return (Map) FacesADFContext.invokeExternalContext(mFacesContext, "getApplicationMap");
        } else if (mScope.equals("sessionScope")) {
            return (Map) FacesADFContext.invokeExternalContext(mFacesContext, "getSessionMap");
        } else if (mScope.equals("requestScope")) {
            return (Map) FacesADFContext.invokeExternalContext(mFacesContext, "getRequestMap");
        }
        throw new RuntimeException("Unrecognized scope type:  " + mScope);
    }

}
