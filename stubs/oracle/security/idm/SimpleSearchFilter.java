// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.idm;

/**
 * Users whose attribute equals a value. USER_NAME is the user's name.
 */
public class SimpleSearchFilter {
    public static final int EQUAL = 1;

    final String attribute;
    final Object value;

    SimpleSearchFilter(String attribute, Object value) {
        this.attribute = attribute;
        this.value = value;
    }
}
