/*
 * Holds a connection's plain string properties and char-array secret properties, plus a credential
 * store map name and key. The Map interface shows them as one merged view that can be read or
 * cleared. getReference turns the set into a ConnectionReference for JNDI, and
 * AdfPropertySetFactory rebuilds a set from that reference.
 */
package oracle.adf.share.connection.property;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

import oracle.adf.share.jndi.ConnectionReference;
import oracle.adf.share.jndi.SecureRefAddr;

public class AdfPropertySet extends AbstractMap implements Referenceable {
    private static final String classname = AdfPropertySet.class.getName();
    /**
     * Written into each reference as its factory class, so a JNDI lookup of the reference is
     * resolved by AdfPropertySetFactory.
     */
    private static final String factory_name = AdfPropertySetFactory.class.getName();

    private String adfCredStoreMapName = null;
    private String adfCredStoreKey = null;
    private Map<String, String> stringProps = new HashMap<>();
    /**
     * Secret values are kept as char arrays, and getReference wraps each one in a SecureRefAddr.
     */
    private Map<String, char[]> secureProps = new HashMap<>();

    public AdfPropertySet() {
    }

    public AdfPropertySet(String csMapName, String csKey,
                          Map<String, String> stringProperties,
                          Map<String, char[]> secureProperties) {
        // The given maps are stored as they are, not copied, so later changes by the caller show
        // through; a null map keeps the empty default.
        this.adfCredStoreMapName = csMapName;
        this.adfCredStoreKey = csKey;
        if (stringProperties != null) {
            this.stringProps = stringProperties;
        }
        if (secureProperties != null) {
            this.secureProps = secureProperties;
        }
    }

    public AdfPropertySet(String csMapName, String csKey,
                          Map<String, String> stringProperties) {
        this.adfCredStoreMapName = csMapName;
        this.adfCredStoreKey = csKey;
        if (stringProperties != null) {
            this.stringProps = stringProperties;
        }
    }

    /**
     * Replaces the whole secure map with the caller's map, again without copying.
     */
    public void setCredentials(Map<String, char[]> map) {
        this.secureProps = map;
    }

    @Override
    public Reference getReference() {
        // Name and key go onto the reference only when set; string properties are added before
        // secure ones, each address typed by its property key.
        ConnectionReference ref = new ConnectionReference(classname, factory_name, null);
        if (adfCredStoreMapName != null) {
            ref.setAdfCredentialStoreMapName(adfCredStoreMapName);
        }
        if (adfCredStoreKey != null) {
            ref.setAdfCredentialStoreKey(adfCredStoreKey);
        }
        for (String key : stringProps.keySet()) {
            StringRefAddr strRefAddr = new StringRefAddr(key, stringProps.get(key));
            ref.add(strRefAddr);
        }
        for (String key : secureProps.keySet()) {
            SecureRefAddr strRefAddr = new SecureRefAddr(key, secureProps.get(key));
            ref.add(strRefAddr);
        }

        return ref;
    }

    public String getAdfCredStoreMapName() {
        return adfCredStoreMapName;
    }

    public String getAdfCredStoreKey() {
        return adfCredStoreKey;
    }

    public Map<String, String> getStringProps() {
        return stringProps;
    }

    public Map<String, char[]> getSecureProps() {
        return secureProps;
    }

    @Override
    public void clear() {
        stringProps.clear();
        secureProps.clear();
    }

   @Override
    public Set entrySet() {
        // Builds a fresh merged snapshot on each call; secure values are put last, so for a key
        // such as "password" present in both maps the char[] value wins. AbstractMap's put is not
        // overridden, so entries cannot be added through the Map interface.
        Map collectiveMap = new HashMap(10);
        collectiveMap.putAll(this.stringProps);
        collectiveMap.putAll(this.secureProps);
        return new MyEntrySet(collectiveMap.entrySet());
    }

    /*
      private classes encapsulating entryset
    */

    private class MyEntrySet extends AbstractSet {
        /**
         * The merged snapshot from entrySet; size, contains and iteration read it, not the live
         * property maps.
         */
        Set entrySet = null;

        public MyEntrySet(Set es) {
            entrySet = es;
        }

        public int size() {
            return entrySet.size();
        }

        public Iterator iterator() {
            return new ELIterator(entrySet.iterator());
        }

        public boolean contains(Object key) {
            return entrySet.contains(key);
        }

        public boolean remove(Object o) {
            throw new UnsupportedOperationException("ConnectionReference.entrySet.remove not supported");

        }

        public void clear() {
            // Clears the outer set's string and secure maps rather than this snapshot.
            AdfPropertySet.this.clear();
        }


    }

    /**
     * Passes iteration through to the snapshot but refuses remove, so entries cannot be dropped
     * one at a time.
     */
    private class ELIterator implements Iterator {
        private Iterator itr = null;

        public ELIterator(Iterator iterator) {
            itr = iterator;
        }

        public boolean hasNext() {

            return itr.hasNext();
        }

        public Object next() {
            return itr.next();
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
