package oracle.adf.share.common.util;

/**
 * Access to system properties.
 */
public final class ADFPropertiesUtil {
    private ADFPropertiesUtil() {
    }

    /**
     * The system property of that name, or null when it is not set or may not be read.
     */
    public static String getSystemProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }
}
