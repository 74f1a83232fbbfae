package oracle.adf.share.security.providers.jps;

import oracle.security.idm.IMException;
import oracle.security.idm.IdentityStore;
import oracle.security.jps.JpsException;

/**
 * Users' profiles from the identity store.
 */
public class JpsIdentityManagementProvider {

    /**
     * A property of the user's profile, by name; null when the user or the store is missing.
     */
    public Object getUserProfilePropertyVal(String userName, String propertyName) {
        try {
            IdentityStore store = JpsUtil.getDefaultIdentityStore();
            return store == null ? null : store.searchUser(userName).getProperty(propertyName);
        } catch (IMException | JpsException e) {
            return null;
        }
    }
}
