package oracle.adf.share.jndi;

import javax.naming.RefAddr;

/**
 * Address of a Reference that holds a secret, given as a String or a char[].
 */
public class SecureRefAddr extends RefAddr {
    private final Object value;

    public SecureRefAddr(String name, String value) {
        super(name);
        this.value = value;
    }

    public SecureRefAddr(String name, char[] value) {
        super(name);
        this.value = value;
    }

    public String getName() {
        return getType();
    }

    /**
     * The secret as it was given.
     */
    public Object getContent() {
        return value;
    }

    public char[] getCharValue() {
        return value instanceof String ? ((String)value).toCharArray() : (char[])value;
    }
}
