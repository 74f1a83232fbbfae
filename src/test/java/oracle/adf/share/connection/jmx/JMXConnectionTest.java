/*
 * Tests JMXConnection against a real RMI connector server over the platform MBean server. A
 * connection is turned into its JNDI Reference and rebuilt by JMXConnectionFactory before it
 * connects, and the server's authenticator accepts just one user and password, so the credentials
 * must survive that round trip. A second test builds connections from hand-made References to
 * check how the port and lookup settings are read.
 */
package oracle.adf.share.connection.jmx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.management.ManagementFactory;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXPrincipal;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.security.auth.Subject;

import org.junit.jupiter.api.Test;

class JMXConnectionTest {

    @SuppressWarnings("deprecation")
    private static JMXConnection roundTrip(JMXConnection conn) throws Exception {
        // Hands the Reference to the factory with no name, context or environment, as a naming
        // lookup would, and casts the Object it returns.
        return (JMXConnection)new JMXConnectionFactory().getObjectInstance(conn.getReference(), null, null, null);
    }

    @Test
    @SuppressWarnings("deprecation")
    void connectionReadFromReferenceConnectsWithItsCredentials() throws Exception {
        // The credentials arrive as a two-string array of user then password, and any pair other
        // than admin and secret throws SecurityException, which reaches the client when it
        // connects.
        JMXAuthenticator auth = credentials -> {
            String[] pair = (String[])credentials;
            if (!"admin".equals(pair[0]) || !"secret".equals(pair[1])) {
                throw new SecurityException("bad credentials");
            }
            return new Subject(true, java.util.Set.of(new JMXPrincipal(pair[0])), java.util.Set.of(), java.util.Set.of());
        };
        // The URL has no port, so the server takes a free one, and getAddress after start gives
        // the address actually in use.
        JMXConnectorServer server = JMXConnectorServerFactory.newJMXConnectorServer(
            new JMXServiceURL("service:jmx:rmi://localhost"), Map.of(JMXConnectorServer.AUTHENTICATOR, auth),
            ManagementFactory.getPlatformMBeanServer());
        server.start();
        try {
            JMXServiceURL address = server.getAddress();
            JMXConnection conn = new JMXConnection();
            conn.setHost("localhost");
            conn.setProtocol(address.getProtocol());
            conn.setUrl_path(address.getURLPath());
            conn.setUser("admin");
            conn.setPassword("secret".toCharArray());

            JMXConnection read = roundTrip(conn);
            // connect is called twice, and the check that the server holds exactly one connection
            // id shows that the second call reuses the open connection.
            read.connect();
            MBeanServerConnection mbsc = read.connect();
            assertEquals(System.getProperty("java.vm.name"),
                         mbsc.getAttribute(new ObjectName("java.lang:type=Runtime"), "VmName"));
            assertEquals(1, server.getConnectionIds().length);

            // Only the source object changes, and roundTrip builds a fresh copy that carries the
            // wrong password, so the connect fails in the authenticator.
            conn.setPassword("wrong".toCharArray());
            assertThrows(SecurityException.class, () -> roundTrip(conn).connect());
        } finally {
            server.stop();
        }
    }

    @Test
    @SuppressWarnings("deprecation")
    void unreadablePortIsZeroAndLookupSettingsNeedAnExactType() {
        Reference ref = new Reference(JMXConnection.class.getName());
        // A port text that cannot be parsed leaves the port at 0 instead of throwing.
        ref.add(new StringRefAddr(JMXConnection.PORT, "x"));
        // The lowercase text jndi does not count as the JNDI lookup type, so the provider URL is
        // not taken.
        ref.add(new StringRefAddr(JMXConnection.LOOKUP_SERVICE_TYPE, "jndi"));
        ref.add(new StringRefAddr(Context.PROVIDER_URL, "t3://h"));
        JMXConnection conn = new JMXConnection(ref);
        assertEquals(0, conn.getPort());
        assertNull(conn.getProvider_url());

        // Index 1 is the lookup type address, since it was added second, and replacing it with
        // LST_JNDI makes the same provider URL take effect.
        ref.remove(1);
        ref.add(new StringRefAddr(JMXConnection.LOOKUP_SERVICE_TYPE, JMXConnection.LST_JNDI));
        assertEquals("t3://h", new JMXConnection(ref).getProvider_url());
    }
}
