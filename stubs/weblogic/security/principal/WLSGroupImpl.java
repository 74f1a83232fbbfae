// Stand-in for the application server's principals (weblogic.security.principal), which cannot be had here.
package weblogic.security.principal;

/**
 * A group of the server.
 */
public class WLSGroupImpl extends WLSPrincipal {
    public WLSGroupImpl(String name, String guid, String dn) {
        super(name, guid, dn);
    }
}
