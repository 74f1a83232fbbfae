package oracle.adf.share.connection.jmx;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * Turns the Reference that a JMXConnection wrote back into a JMXConnection.
 */
public class JMXConnectionFactory implements ObjectFactory {
    @Override
    @SuppressWarnings("deprecation")
    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment) {
        return obj instanceof Reference ? new JMXConnection((Reference)obj) : null;
    }
}
