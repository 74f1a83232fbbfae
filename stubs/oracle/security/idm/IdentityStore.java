// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.idm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import oracle.security.jps.PlatformData;

/**
 * The users of the data file.
 */
public class IdentityStore {

    /**
     * Only equality filters are built here: any other operator throws IMException in this stub,
     * while the platform's identity store also builds filters for its other match operators.
     */
    public SimpleSearchFilter getSimpleSearchFilter(String attribute, int type, Object value) throws IMException {
        if (type != SimpleSearchFilter.EQUAL) {
            throw new IMException("Only equality filters are supported");
        }
        return new SimpleSearchFilter(attribute, value);
    }

    /**
     * The users that match the filter.
     * @throws ObjectNotFoundException when none matches
     */
    public SearchResponse searchUsers(SearchParameters params) throws IMException {
        Properties data = data();
        SimpleSearchFilter filter = params.getFilter();
        List<Identity> found = new ArrayList<>();
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("user.") && key.endsWith(".password")) {
                Identity user = new Identity(key.substring(5, key.length() - 9), data);
                Object value = "USER_NAME".equals(filter.attribute) ? user.getName() : user.getProperty(filter.attribute);
                if (Objects.equals(value, filter.value)) {
                    found.add(user);
                }
            }
        }
        if (found.isEmpty()) {
            throw new ObjectNotFoundException("No user with " + filter.attribute + " " + filter.value);
        }
        return new SearchResponse(found);
    }

    /**
     * The user of that name.
     */
    public Identity searchUser(String name) throws IMException {
        SearchParameters params = new SearchParameters();
        params.setFilter(getSimpleSearchFilter("USER_NAME", SimpleSearchFilter.EQUAL, name));
        return searchUsers(params).next();
    }

    private static Properties data() throws IMException {
        try {
            return PlatformData.read();
        } catch (IOException e) {
            throw new IMException("The identity store is not available: " + e.getMessage());
        }
    }
}
