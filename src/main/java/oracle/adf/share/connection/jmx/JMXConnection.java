/*
 * Holds the settings for a remote JMX connection (host, port, protocol, URL path, protocol
 * provider packages, credentials and JNDI-style lookup parameters), stores part of them in a JNDI
 * Reference and rebuilds them from one, and opens the connection. getReference writes named
 * address entries that the Reference constructor reads back under the same names, so the two must
 * change together. connect builds a JMXServiceURL and an environment map from the current fields
 * through getJMXConnector and keeps only the most recently opened connector in a field.
 */
package oracle.adf.share.connection.jmx;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

import oracle.adf.share.jndi.SecureRefAddr;

/**
 * This class is an implementation of the <code>Referenceable</code> interface.
 */
public class JMXConnection
  implements Referenceable {

  /**
   * Name of the reference address for the host name
   */
  public static final String HOST = "host";

  /**
   * Name of the reference address for the port number
   */
  public static final String PORT = "port";

  /**
   * Name of the reference address for the URL scheme
   */
  public static final String PROTOCOL = "protocol";

  /**
   * Name of the reference address for the URL path
   */
  public static final String URL_PATH = "url_path";

  /**
   * Name of the reference address for the user name
   */
  public static final String USERNAME = "user";

  /**
   * Name of the reference address for the password
   */
  public static final String PASSWORD = "password";

  /**
   * Name of the reference address for the lookup service type
   */
  public static final String LOOKUP_SERVICE_TYPE = "lookup_service_type";

  /**
   * The value of lookup service type for JNDI
   */
  public static final String LST_JNDI = "JNDI";

  /**
   * The value of lookup service type for SLP
   */
  public static final String LST_SLP = "SLP";

  /**
   * The value of lookup service type for JINI
   */
  public static final String LST_JINI = "JINI";

  private String host;

  private int port;

  private String protocol;

  private String url_path;

  private String protocol_provider_pkg;
  private String user;

  private char[] password;

  // JNDI/SLP/JINI lookup service params
  private String lookup_service_type;

  private String context_factory;

  private String provider_url;

  private String security_principal;

  private String security_credentials;

  //end JNDI/SLP/JINI lookup service params

  private String agent_name;

  /**
   * The connector opened by the latest connect call; it stays open after connect returns and is
   * closed only when connect is called again.
   */
  private JMXConnector jmxConnector;

  @Deprecated
  public JMXConnection() {
    super();

  }

  /**
     * Constructor that initializes its properties with the values stored in
     * the given <code>reference</code>.
     */
  @Deprecated
  public JMXConnection(javax.naming.Reference ref) {
    // Each field is read by its address name, and an address missing from the reference leaves
    // that field null.
    host = getStringRefContent(HOST, ref);
    try {
      // A missing or non-numeric port makes parseInt throw NumberFormatException (parseInt of null
      // throws it too), so the port falls back to 0; an entry of "abc" yields 0.
      port = Integer.parseInt(getStringRefContent(PORT, ref));
    } catch (NumberFormatException nfe) {
      port = 0;
    }
    protocol = getStringRefContent(PROTOCOL, ref);
    url_path = getStringRefContent(URL_PATH, ref);
    protocol_provider_pkg = getStringRefContent(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, ref);
    user = getStringRefContent(USERNAME, ref);
    // Password content may be a char[], a String or any other object; getCharRefContent turns each
    // into a char array.
    password = getCharRefContent(PASSWORD, ref);
    lookup_service_type = getStringRefContent(LOOKUP_SERVICE_TYPE, ref);
    // The four lookup parameters are read only for the exact, case-sensitive types "JNDI", "SLP"
    // or "JINI"; a type of "jndi" or null leaves them null.
    if (lookup_service_type != null &&
        (lookup_service_type.equals(LST_JNDI) || lookup_service_type.equals(LST_SLP) ||
         lookup_service_type.equals(LST_JINI))) {
      context_factory = getStringRefContent(InitialContext.INITIAL_CONTEXT_FACTORY, ref);
      provider_url = getStringRefContent(InitialContext.PROVIDER_URL, ref);
      security_principal = getStringRefContent(InitialContext.SECURITY_PRINCIPAL, ref);
      security_credentials = getStringRefContent(InitialContext.SECURITY_CREDENTIALS, ref);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public Reference getReference() throws NamingException {
    // Class and factory names come from overridable methods, so a subclass can have the same
    // addresses rebuilt as its own type.
    Reference ref = new Reference(getConnectionClassName(), getConnectionFactoryClassName(), null);
    // A null or empty host is left out, and the constructor then reads it back as null.
    if (host != null && host.length() > 0) {
      ref.add(new StringRefAddr(HOST, host));
    }

    // Port is always written as a decimal string, so an unset port goes out as "0" and comes back
    // as 0.
    ref.add(new StringRefAddr(PORT, Integer.toString(port)));
    ref.add(new StringRefAddr(PROTOCOL, protocol));
    ref.add(new StringRefAddr(URL_PATH, url_path));
    // User and password are added together, only for a non-empty user, and both as SecureRefAddr
    // entries.
    if (user != null && user.length() > 0) {
      ref.add(new SecureRefAddr(USERNAME, user));
      ref.add(new SecureRefAddr(PASSWORD, password));
    }
    if (protocol_provider_pkg != null && !protocol_provider_pkg.isEmpty()) {
      ref.add(new StringRefAddr(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, protocol_provider_pkg));
    }

    return ref;
  }

  protected String getConnectionClassName() {
    return JMXConnection.class.getName();
  }

  protected String getConnectionFactoryClassName() {
    return JMXConnectionFactory.class.getName();
  }

  @SuppressWarnings("deprecation")
  private String getStringRefContent(String addrType, Reference reference) {
    String refAdderContent = null;
    RefAddr refAdder = reference.get(addrType);
    if (refAdder != null) {
      refAdderContent = (String)refAdder.getContent();
    }
    return refAdderContent;
  }

  @SuppressWarnings("deprecation")
  private char[] getCharRefContent(String addrType, Reference reference) {
    char[] refAdderContent = null;
    RefAddr refAdder = reference.get(addrType);
    if (refAdder != null) {
      Object obj = refAdder.getContent();
      if (obj instanceof char[]) {
        refAdderContent = (char[])obj;
      } else if (obj instanceof String) {
        String strContent = (String)obj;
        refAdderContent = strContent.toCharArray();
      } else {
        String strContent = obj.toString();
        refAdderContent = strContent.toCharArray();
      }
    }
    return refAdderContent;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public String getHost() {
    return host;
  }

  public void setProtocol(String protocol) {
    this.protocol = protocol;
  }

  public String getProtocol() {
    return protocol;
  }

  public void setUrl_path(String url_path) {
    this.url_path = url_path;
  }

  public String getUrl_path() {
    return url_path;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public String getUser() {
    return user;
  }

  public void setPassword(char[] password) {
    this.password = password;
  }

  public char[] getPassword() {
    return password;
  }

  public void setLookup_service_type(String lookup_service_type) {
    this.lookup_service_type = lookup_service_type;
  }

  public String getLookup_service_type() {
    return lookup_service_type;
  }

  public void setContext_factory(String context_factory) {
    this.context_factory = context_factory;
  }

  public String getContext_factory() {
    return context_factory;
  }

  public void setProvider_url(String provider_url) {
    this.provider_url = provider_url;
  }

  public String getProvider_url() {
    return provider_url;
  }

  public void setSecurity_principal(String security_principal) {
    this.security_principal = security_principal;
  }

  public String getSecurity_principal() {
    return security_principal;
  }

  public void setSecurity_credentials(String security_credentials) {
    this.security_credentials = security_credentials;
  }

  public String getSecurity_credentials() {
    return security_credentials;
  }

  public void setAgent_name(String agent_name) {
    this.agent_name = agent_name;
  }

  public String getAgent_name() {
    return agent_name;
  }


  /**
   * Each call opens a new JMXConnector and closes the one the previous call opened; only its
   * MBeanServerConnection is returned.
   */
  public MBeanServerConnection connect() throws MalformedURLException, IOException {
    if (jmxConnector != null) {
      try {
        jmxConnector.close();
      } catch (IOException e) {
        // the previous connection is dropped either way
      }
    }
    jmxConnector = getJMXConnector();
    return jmxConnector.getMBeanServerConnection();
  }

  private JMXConnector getJMXConnector() throws MalformedURLException, IOException {
    // Environment for JMXConnectorFactory: credentials go under JMXConnector.CREDENTIALS as a
    // two-element String array, user first and then password, and are set only for a non-empty
    // user.
    Map<String, Object> h = new HashMap<String, Object>();
    if (user != null && user.length() > 0) {
      String[] credentials = new String[] { user, new String(password) };
      h.put(JMXConnector.CREDENTIALS, credentials);
    }
    if (protocol_provider_pkg != null && protocol_provider_pkg.length() > 0) {
      h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, protocol_provider_pkg);
    }
    JMXServiceURL serviceURL = new JMXServiceURL(protocol, host, port, url_path);
    System.out.println("ServiceURL:" + serviceURL.toString());
    return JMXConnectorFactory.connect(serviceURL, h);
  }

  public void setPort(int port) {
    this.port = port;
  }

  public int getPort() {
    return port;
  }

  public void setProtocol_provider_pkg(String protocol_provider_pkg) {
    this.protocol_provider_pkg = protocol_provider_pkg;
  }

  public String getProtocol_provider_pkg() {
    return protocol_provider_pkg;
  }
}
