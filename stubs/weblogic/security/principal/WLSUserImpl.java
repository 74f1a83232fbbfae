// Stand-in for the application server's principals (weblogic.security.principal), which cannot be had here.
package weblogic.security.principal;

/**
 * A user of the server.
 */
public class WLSUserImpl extends WLSPrincipal {
    public WLSUserImpl(String name, String guid, String dn) {
        super(name, guid, dn);
    }
}
