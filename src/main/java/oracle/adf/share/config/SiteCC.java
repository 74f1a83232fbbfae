package oracle.adf.share.config;

import oracle.mds.core.MetadataObject;
import oracle.mds.core.RestrictedSession;
import oracle.mds.cust.CacheHint;
import oracle.mds.cust.CustomizationClass;

/**
 * The site customization layer: one layer, named and valued "site", for all users.
 */
public class SiteCC extends CustomizationClass {
    private static final String SITE = "site";

    public CacheHint getCacheHint() {
        return CacheHint.ALL_USERS;
    }

    public String getName() {
        return SITE;
    }

    public String[] getValue(RestrictedSession sess, MetadataObject mo) {
        return new String[] { SITE };
    }
}
