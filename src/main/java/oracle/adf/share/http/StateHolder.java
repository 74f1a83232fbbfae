/*
 * A string-keyed map that sorts each value by whether it is Serializable: serializable values go
 * to a map that default serialization writes, and others go to a transient map, with a logged
 * warning. Lookups check the persistent map first and then the transient one. The keySet, values
 * and entrySet views come from a fresh merged copy, so changes to them do not reach the holder.
 * After deserialization only the persistent entries remain.
 */
package oracle.adf.share.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import oracle.adf.share.logging.ADFLogger;

public class StateHolder implements Serializable, Map<String, Object> {
    static final long serialVersionUID = -6584403567911498126L;

    private static final ADFLogger mLogger = ADFLogger.createADFLogger(StateHolder.class.getName());

    private Map<String, Object> mPersistentMap = new ConcurrentHashMap<>(4);
    private transient Map<String, Object> mTransientMap = new ConcurrentHashMap<>(4);

    @Override
    public Object get(Object key) {
        // A key can sit in both maps after putTransient, and then the persistent value wins.
        Object state = mPersistentMap.get(key);
        if (state == null) {
            state = mTransientMap.get(key);
        }
        return state;
    }

    @Override
    public Object put(String key, Object value) {
        // The old value is read before any change, so the result reflects whichever map held the
        // key.
        Object old = get(key);
        if (value instanceof Serializable) {
            mPersistentMap.put(key, value);
            // This keeps the key in one map, so replacing a non-serializable value with a String
            // moves the entry.
            mTransientMap.remove(key);
        } else {
            if (mLogger.isLoggable(ADFLogger.WARNING)) {
                mLogger.log(ADFLogger.WARNING, "StateHolder:  Transient state added to StateManager.  State may not be serialized.  State id:  " + key);
            }
            mTransientMap.put(key, value);
            mPersistentMap.remove(key);
        }
        return old;
    }

    /**
     * Skips the check and the warning, and leaves any persistent entry for the same key in place.
     */
    public Object putTransient(String key, Object value) {
        return mTransientMap.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        Object old = get(key);
        mPersistentMap.remove(key);
        mTransientMap.remove(key);
        return old;
    }

    @Override
    public Set entrySet() {
        return all().entrySet();
    }

    @Override
    public int size() {
        // A key held in both maps is counted twice.
        return mPersistentMap.size() + mTransientMap.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return mPersistentMap.containsKey(key) || mTransientMap.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return mPersistentMap.containsValue(value) || mTransientMap.containsValue(value);
    }

    @Override
    public Set keySet() {
        return all().keySet();
    }

    @Override
    public Collection values() {
        return all().values();
    }

    @Override
    public void clear() {
        mPersistentMap.clear();
        mTransientMap.clear();
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> map) {
        for (String key : map.keySet()) {
            Object value = map.get(key);
            this.put(key, value);
        }
    }

    @Override
    public boolean isEmpty() {
        return mPersistentMap.isEmpty() && mTransientMap.isEmpty();
    }

    private Map all() {
        Map all = new ConcurrentHashMap(mPersistentMap.size() + mTransientMap.size());
        all.putAll(mPersistentMap);
        // Transient entries are copied second, so they overwrite persistent ones for the same key,
        // unlike get.
        all.putAll(mTransientMap);
        return all;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Without this the field would stay null after deserialization and every lookup would
        // fail.
        mTransientMap = new ConcurrentHashMap<>(4);
    }
}
