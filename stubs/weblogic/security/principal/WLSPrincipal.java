// Stand-in for the application server's principals (weblogic.security.principal), which cannot be had here.
package weblogic.security.principal;

import java.io.Serializable;
import java.security.Principal;
import java.util.Objects;

/**
 * A user or group of the server, with its GUID and DN.
 */
public abstract class WLSPrincipal implements Principal, Serializable {
    private final String name;
    private final String guid;
    private final String dn;

    protected WLSPrincipal(String name, String guid, String dn) {
        this.name = name;
        this.guid = guid;
        this.dn = dn;
    }

    public String getName() {
        return name;
    }

    public String getGuid() {
        return guid;
    }

    public String getDn() {
        return dn;
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && name.equals(((WLSPrincipal)o).name);
    }

    public int hashCode() {
        return Objects.hash(getClass().getName(), name);
    }
}
