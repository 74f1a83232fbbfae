// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.idm;

import java.util.Properties;

/**
 * A user of the identity store.
 */
public class Identity {
    private final String name;
    private final Properties data;

    Identity(String name, Properties data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getGUID() {
        return data.getProperty("user." + name + ".guid");
    }

    /**
     * A property of the user's profile; GUID is the user's GUID.
     */
    public Object getProperty(String property) {
        return "GUID".equals(property) ? getGUID() : data.getProperty("user." + name + "." + property);
    }
}
