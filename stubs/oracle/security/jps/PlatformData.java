// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * The platform's data, read afresh from the properties file that the system property
 * oracle.security.jps.data names:
 * <pre>
 * application=&lt;id of the deployed application&gt;
 * sso=true                                  single sign-on is on
 * tenant.&lt;id&gt;=&lt;tenant name&gt;
 * user.&lt;name&gt;.password, .guid, .dn, .tenant
 * user.&lt;name&gt;.groups, .enterpriseRoles     comma-separated
 * user.&lt;name&gt;.&lt;PROPERTY&gt;=value             other identity store properties
 * app.&lt;app&gt;.role.&lt;role&gt;=user:&lt;name&gt;,group:&lt;name&gt;,role:&lt;role&gt;   members
 * app.&lt;app&gt;.role.&lt;role&gt;=role:anonymous-role     held by callers who have not signed in
 * </pre>
 */
public final class PlatformData {
    public static final String FILE = "oracle.security.jps.data";

    private PlatformData() {
    }

    public static Properties read() throws IOException {
        String path = System.getProperty(FILE);
        if (path == null) {
            throw new IOException(FILE + " is not set");
        }
        Properties data = new Properties();
        try (Reader in = Files.newBufferedReader(Path.of(path))) {
            data.load(in);
        }
        return data;
    }

    /**
     * The comma-separated values of the key.
     */
    public static List<String> list(Properties data, String key) {
        List<String> values = new ArrayList<>();
        for (String value : data.getProperty(key, "").split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return values;
    }

    /**
     * True when the data file names the application or has roles of it.
     */
    public static boolean hasApplication(Properties data, String app) {
        return app != null && (app.equals(data.getProperty("application"))
            || data.stringPropertyNames().stream().anyMatch(key -> key.startsWith("app." + app + ".")));
    }

    /**
     * The application roles of the application that the user holds: as a member, through a group,
     * or through a held role that is a member.
     */
    public static Set<String> appRoles(Properties data, String app, String user) {
        Set<String> members = new HashSet<>();
        members.add("user:" + user);
        for (String group : list(data, "user." + user + ".groups")) {
            members.add("group:" + group);
        }
        return appRoles(data, app, members);
    }

    /**
     * The application roles of the application that the members (such as "role:anonymous-role")
     * hold: directly, or through a held role that is a member. Each held role joins the members.
     */
    public static Set<String> appRoles(Properties data, String app, Set<String> members) {
        String prefix = "app." + app + ".role.";
        Set<String> roles = new LinkedHashSet<>();
        for (boolean grew = true; grew; ) {
            grew = false;
            for (String key : data.stringPropertyNames()) {
                String role = key.startsWith(prefix) ? key.substring(prefix.length()) : null;
                if (role != null && !roles.contains(role) && list(data, key).stream().anyMatch(members::contains)) {
                    roles.add(role);
                    members.add("role:" + role);
                    grew = true;
                }
            }
        }
        return roles;
    }
}
