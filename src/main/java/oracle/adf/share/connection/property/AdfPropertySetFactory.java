/*
 * Rebuilds an AdfPropertySet from a JNDI reference, the reverse of AdfPropertySet.getReference.
 */
package oracle.adf.share.connection.property;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;

import oracle.adf.share.jndi.ConnectionReference;
import oracle.adf.share.jndi.SecureRefAddr;

public class AdfPropertySetFactory implements ObjectFactory {
    @Override
    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment) {
        Map<String, String> stringProps = new HashMap<>();
        Map<String, char[]> secureProps = new HashMap<>();
        String credKey = null;
        String credMap = null;
        AdfPropertySet propertySet = null;

        // Any object that is not a Reference yields null; a plain Reference that is not a
        // ConnectionReference yields an empty property set.
        if (obj instanceof Reference) {
            propertySet = new AdfPropertySet();
            if (obj instanceof ConnectionReference) {
                ConnectionReference ref = (ConnectionReference)obj;

                credKey = ref.getAdfCredentialStoreKey();
                credMap = ref.getAdfCredentialStoreMapName();

                // Each address is sorted by its class: a StringRefAddr goes to the string map
                // under its type, a SecureRefAddr to the secure map under its name, and any other
                // kind is skipped.
                Enumeration<RefAddr> refEnum = ref.getAll();
                while(refEnum.hasMoreElements()) {
                    RefAddr raddr = refEnum.nextElement();
                    if (raddr instanceof StringRefAddr) {
                        stringProps.put(raddr.getType(), (String)raddr.getContent());
                    } else if (raddr instanceof SecureRefAddr) {
                        SecureRefAddr secAddr = (SecureRefAddr) raddr;
                        secureProps.put(secAddr.getName(), secAddr.getCharValue());
                    }
                }
                // Replaces the empty set made above with one that holds the collected maps and the
                // credential store name and key, either of which may be null.
                propertySet = new AdfPropertySet(credMap, credKey, stringProps, secureProps);
            }
        }
        return propertySet;
    }

}
