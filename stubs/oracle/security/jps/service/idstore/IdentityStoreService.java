// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.idstore;

import oracle.security.idm.IdentityStore;
import oracle.security.jps.JpsException;

public class IdentityStoreService {
    public IdentityStore getIdmStore() throws JpsException {
        return new IdentityStore();
    }
}
