// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.principals;

import java.io.Serializable;
import java.security.Principal;
import java.util.Objects;

/**
 * A principal of the platform, of one of its types.
 */
public class JpsPrincipal implements Principal, Serializable {
    private final String name;
    private final JpsPrincipalType type;

    public JpsPrincipal(String name, JpsPrincipalType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public JpsPrincipalType getPrincipalType() {
        return type;
    }

    public boolean equals(Object o) {
        return o instanceof JpsPrincipal && name.equals(((JpsPrincipal)o).name) && type == ((JpsPrincipal)o).type;
    }

    public int hashCode() {
        return Objects.hash(name, type);
    }
}
