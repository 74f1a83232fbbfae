/*
 * Fetches the identity store of a service as a privileged action. run returns the store and keeps
 * it, so getIdmStore gives null until run has completed.
 */
package oracle.adf.share.security.providers.jps.actions;

import java.security.PrivilegedExceptionAction;

import oracle.security.idm.IdentityStore;
import oracle.security.jps.service.idstore.IdentityStoreService;

/**
 * Gets the identity store of an identity store service.
 */
public class IdmStoreAction implements PrivilegedExceptionAction<IdentityStore> {
    private final IdentityStoreService service;
    private IdentityStore idmStore;

    public IdmStoreAction(IdentityStoreService service) {
        this.service = service;
    }

    public IdentityStore run() throws Exception {
        idmStore = service.getIdmStore();
        return idmStore;
    }

    public IdentityStore getIdmStore() {
        return idmStore;
    }
}
