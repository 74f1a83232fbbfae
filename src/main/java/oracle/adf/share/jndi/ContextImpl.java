/*
 * Keeps connections in a flat, ordered map from name to object and serves them through the JNDI
 * event-context interface. Lookup returns plain objects as bound. A bound Reference is turned into
 * the object its factory makes, and that object is cached per Reference in the application scope
 * of the chosen ADFContext. Writing calls are refused on a read-only context, though load still
 * fills one. Each change is made under this context's lock and then sent, outside it, to the
 * registered listeners.
 */
package oracle.adf.share.jndi;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Reference;
import javax.naming.event.EventContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingListener;
import javax.naming.event.ObjectChangeListener;
import javax.naming.spi.NamingManager;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFContextManager;

/**
 * A flat naming context of connections. A bound Reference is looked up as the object its factory
 * makes; those objects are kept in the connections cache of the application scope, which
 * ADFContextManager.connectionsFileChanged drops. Bindings, rebindings, renames and unbindings are
 * told to the naming listeners.
 */
public class ContextImpl implements EventContext {
    private final String namedContext;
    private final boolean readOnly;
    private final Hashtable environment;
    /**
     * Insertion order is kept, so list and listBindings give names in the order they were bound; a
     * rename moves the name to the end.
     */
    private final Map<String, Object> bindings = new LinkedHashMap<>();
    /**
     * Copy-on-write lets fire walk the listeners without a lock while others are added or removed.
     */
    private final List<NamingListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * @param namedContext the ADFContext whose application scope caches the looked-up objects;
     *        null for the current one
     * @param readOnly whether bindings are refused
     */
    public ContextImpl(String namedContext, boolean readOnly, Hashtable environment) {
        this.namedContext = namedContext;
        this.readOnly = readOnly;
        // A given table is kept as is, not copied, so addToEnvironment changes the caller's table.
        this.environment = environment != null ? environment : new Hashtable();
    }

    /**
     * Binds without telling the listeners, as when the context is read from a document.
     */
    protected synchronized void load(String name, Object obj) {
        // Does not call checkWritable, so a read-only context can still be filled; a duplicate
        // name silently replaces the earlier object.
        bindings.put(name, obj);
    }

    public Object lookup(String name) throws NamingException {
        // The empty name denotes this context itself.
        if (name.isEmpty()) {
            return this;
        }
        Object obj;
        synchronized (this) {
            obj = bindings.get(name);
        }
        // A name bound to null is reported as not found, the same as an unbound name.
        if (obj == null) {
            throw new NameNotFoundException(name);
        }
        if (!(obj instanceof Reference)) {
            return obj;
        }
        // The cache is keyed by the Reference itself, so an equal Reference bound under another
        // name gets the same object.
        Map cache = getCache();
        // The object is made under the cache lock, so two threads never make two objects for one
        // reference; a slow factory holds up other lookups on the same cache.
        synchronized (cache) {
            Object made = cache.get(obj);
            if (made == null) {
                try {
                    // When no factory can make an object, NamingManager returns the reference
                    // itself, and that is what gets cached.
                    made = NamingManager.getObjectInstance(obj, new CompositeName(name), this, environment);
                } catch (Exception e) {
                    // Nothing is cached on failure, so the next lookup calls the factory again.
                    NamingException ne = new NamingException("Cannot make the object of " + name);
                    ne.setRootCause(e);
                    throw ne;
                }
                cache.put(obj, made);
            }
            return made;
        }
    }

    /**
     * The objects made from references, by reference, in the application scope.
     */
    private Map getCache() {
        // A null name gives the current context, which is made if there is none; for an
        // unregistered name, a throwaway table stands in, so each lookup makes a fresh object.
        ADFContext ctx = ADFContext.get(namedContext);
        Map scope = ctx != null ? ctx.getApplicationScope() : new Hashtable();
        // The scope is a plain map, so the lock stops two threads from each storing their own
        // cache.
        synchronized (scope) {
            Map cache = (Map)scope.get(ADFContextManager.CONNECTIONS_CACHE);
            if (cache == null) {
                cache = new Hashtable();
                scope.put(ADFContextManager.CONNECTIONS_CACHE, cache);
            }
            return cache;
        }
    }

    /**
     * Events are sent after the lock is released, so a listener runs without holding this
     * context's lock.
     */
    public void bind(String name, Object obj) throws NamingException {
        checkWritable();
        synchronized (this) {
            if (bindings.containsKey(name)) {
                throw new NameAlreadyBoundException(name);
            }
            bindings.put(name, obj);
        }
        fire(NamingEvent.OBJECT_ADDED, new Binding(name, obj), null);
    }

    public void rebind(String name, Object obj) throws NamingException {
        checkWritable();
        Object old;
        synchronized (this) {
            old = bindings.put(name, obj);
        }
        // A new name is reported as added; replacing an existing binding is reported as changed,
        // which only ObjectChangeListeners receive.
        fire(old == null ? NamingEvent.OBJECT_ADDED : NamingEvent.OBJECT_CHANGED, new Binding(name, obj),
             old == null ? null : new Binding(name, old));
    }

    public void unbind(String name) throws NamingException {
        checkWritable();
        Object old;
        synchronized (this) {
            old = bindings.remove(name);
        }
        // Unbinding a name that is not bound changes nothing and sends no event.
        if (old != null) {
            fire(NamingEvent.OBJECT_REMOVED, null, new Binding(name, old));
        }
    }

    public void rename(String oldName, String newName) throws NamingException {
        checkWritable();
        Object obj;
        synchronized (this) {
            if (!bindings.containsKey(oldName)) {
                throw new NameNotFoundException(oldName);
            }
            // Both checks and the move happen under one lock; renaming a name to itself fails
            // here, since the new name is already bound.
            if (bindings.containsKey(newName)) {
                throw new NameAlreadyBoundException(newName);
            }
            obj = bindings.remove(oldName);
            bindings.put(newName, obj);
        }
        fire(NamingEvent.OBJECT_RENAMED, new Binding(newName, obj), new Binding(oldName, obj));
    }

    private void checkWritable() throws OperationNotSupportedException {
        if (readOnly) {
            throw new OperationNotSupportedException("The connections context is read only");
        }
    }

    /**
     * Added, removed and renamed events go only to NamespaceChangeListeners, and changed events
     * only to ObjectChangeListeners, so a listener of both kinds gets each event once.
     */
    private void fire(int type, Binding newBinding, Binding oldBinding) {
        NamingEvent event = new NamingEvent(this, type, newBinding, oldBinding, null);
        for (NamingListener listener : listeners) {
            if (type == NamingEvent.OBJECT_CHANGED ? listener instanceof ObjectChangeListener
                                                   : listener instanceof NamespaceChangeListener) {
                event.dispatch(listener);
            }
        }
    }

    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
        List<NameClassPair> pairs = new ArrayList<>();
        for (Map.Entry<String, Object> entry : entries(name)) {
            Object obj = entry.getValue();
            // For a Reference, the class name comes from the reference itself, so listing never
            // calls a factory.
            pairs.add(new NameClassPair(entry.getKey(), obj instanceof Reference ? ((Reference)obj).getClassName()
                                                                                 : obj.getClass().getName()));
        }
        return new Enumeration<>(pairs.iterator());
    }

    /**
     * The bindings with the objects that lookup gives.
     */
    public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
        List<Binding> list = new ArrayList<>();
        for (Map.Entry<String, Object> entry : entries(name)) {
            // Goes through lookup, so every Reference is made and cached; one failing factory, or
            // a name unbound since the snapshot, fails the whole listing.
            list.add(new Binding(entry.getKey(), lookup(entry.getKey())));
        }
        return new Enumeration<>(list.iterator());
    }

    private synchronized List<Map.Entry<String, Object>> entries(String name) throws NamingException {
        // The context is flat, so only the empty name, meaning this context, can be listed.
        if (!name.isEmpty()) {
            throw new NotContextException(name);
        }
        // Copied under the lock, so callers iterate a snapshot that later binds cannot disturb.
        return new ArrayList<>(bindings.entrySet());
    }

    public void addNamingListener(String target, int scope, NamingListener listener) {
        // The target and scope are ignored; every listener gets the events of every name.
        listeners.add(listener);
    }

    public void addNamingListener(Name target, int scope, NamingListener listener) {
        addNamingListener(target.toString(), scope, listener);
    }

    public void removeNamingListener(NamingListener listener) {
        listeners.remove(listener);
    }

    public boolean targetMustExist() {
        return false;
    }

    public Object lookup(Name name) throws NamingException {
        return lookup(name.toString());
    }

    public void bind(Name name, Object obj) throws NamingException {
        bind(name.toString(), obj);
    }

    public void rebind(Name name, Object obj) throws NamingException {
        rebind(name.toString(), obj);
    }

    public void unbind(Name name) throws NamingException {
        unbind(name.toString());
    }

    public void rename(Name oldName, Name newName) throws NamingException {
        rename(oldName.toString(), newName.toString());
    }

    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
        return list(name.toString());
    }

    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
        return listBindings(name.toString());
    }

    /**
     * The context holds no links, so this is a plain lookup.
     */
    public Object lookupLink(String name) throws NamingException {
        return lookup(name);
    }

    public Object lookupLink(Name name) throws NamingException {
        return lookup(name);
    }

    public void destroySubcontext(String name) throws NamingException {
        throw new OperationNotSupportedException("The connections context has no subcontexts");
    }

    public void destroySubcontext(Name name) throws NamingException {
        destroySubcontext(name.toString());
    }

    public Context createSubcontext(String name) throws NamingException {
        throw new OperationNotSupportedException("The connections context has no subcontexts");
    }

    public Context createSubcontext(Name name) throws NamingException {
        return createSubcontext(name.toString());
    }

    public NameParser getNameParser(String name) {
        // Each string is parsed as a composite name, whose components are separated by slashes.
        return CompositeName::new;
    }

    public NameParser getNameParser(Name name) {
        return getNameParser(name.toString());
    }

    public String composeName(String name, String prefix) {
        // For example, prefix "a" and name "b" give "a/b"; an empty prefix gives the name
        // unchanged.
        return prefix.isEmpty() ? name : prefix + "/" + name;
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        // The prefix is cloned so the caller's Name is left unchanged; addAll returns the clone
        // with the name's components appended.
        return ((Name)prefix.clone()).addAll(name);
    }

    public Object addToEnvironment(String propName, Object propVal) {
        return environment.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) {
        return environment.remove(propName);
    }

    public Hashtable<?, ?> getEnvironment() {
        return environment;
    }

    /**
     * Bindings and cached objects stay after close.
     */
    public void close() {
    }

    public String getNameInNamespace() {
        return "";
    }

    /**
     * Walks a snapshot list, so hasMore never throws, and close has nothing to free.
     */
    private static final class Enumeration<T> implements NamingEnumeration<T> {
        private final Iterator<T> items;

        Enumeration(Iterator<T> items) {
            this.items = items;
        }

        public boolean hasMore() {
            return items.hasNext();
        }

        public T next() {
            return items.next();
        }

        public boolean hasMoreElements() {
            return items.hasNext();
        }

        public T nextElement() {
            return items.next();
        }

        public void close() {
        }
    }
}
