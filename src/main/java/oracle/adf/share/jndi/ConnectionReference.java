package oracle.adf.share.jndi;

import javax.naming.Reference;

/**
 * A Reference to a connection that also names where its credentials are kept in the credential
 * store: a map name and a key.
 */
public class ConnectionReference extends Reference {
    private String adfCredentialStoreMapName;
    private String adfCredentialStoreKey;

    public ConnectionReference(String className, String factory, String factoryLocation) {
        super(className, factory, factoryLocation);
    }

    public void setAdfCredentialStoreMapName(String mapName) {
        adfCredentialStoreMapName = mapName;
    }

    public String getAdfCredentialStoreMapName() {
        return adfCredentialStoreMapName;
    }

    public void setAdfCredentialStoreKey(String key) {
        adfCredentialStoreKey = key;
    }

    public String getAdfCredentialStoreKey() {
        return adfCredentialStoreKey;
    }
}
