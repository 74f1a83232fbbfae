package oracle.adf.share.jndi;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * A read-only Map view of a connections context: each name to the object that its reference
 * makes.
 */
public class ConnectionReferenceEL extends AbstractMap {
    private final Context context;

    public ConnectionReferenceEL(Context context) {
        this.context = context;
    }

    /**
     * Read from the context on every call.
     */
    public Set entrySet() {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            NamingEnumeration<Binding> bindings = context.listBindings("");
            while (bindings.hasMore()) {
                Binding binding = bindings.next();
                map.put(binding.getName(), binding.getObject());
            }
        } catch (NamingException e) {
            throw new IllegalStateException(e);
        }
        return map.entrySet();
    }
}
