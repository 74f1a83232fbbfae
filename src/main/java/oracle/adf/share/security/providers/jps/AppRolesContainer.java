package oracle.adf.share.security.providers.jps;

import java.util.List;

import oracle.adf.share.security.identitymanagement.ADFRole;

/**
 * The roles resolved for a session, the key of the granted role names they were resolved from,
 * and when they were stored (a System.nanoTime() reading).
 */
public class AppRolesContainer {
    private final List<ADFRole> appRoles;
    private final int key;
    private final long timestamp = System.nanoTime();

    public AppRolesContainer(List<ADFRole> appRoles, int key) {
        this.appRoles = appRoles;
        this.key = key;
    }

    public List<ADFRole> getAppRoles() {
        return appRoles;
    }

    public int getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
