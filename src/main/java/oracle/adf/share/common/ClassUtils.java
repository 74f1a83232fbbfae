package oracle.adf.share.common;

/**
 * Class loading helpers.
 */
public final class ClassUtils {
    private ClassUtils() {
    }

    /**
     * Loads the class through the thread's context class loader first, then through the loader of
     * this class.
     */
    public static Class forName(String name) throws ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader != null) {
            try {
                return Class.forName(name, true, loader);
            } catch (ClassNotFoundException e) {
                // try the loader of this class
            }
        }
        return Class.forName(name);
    }
}
