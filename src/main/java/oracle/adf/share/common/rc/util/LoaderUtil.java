package oracle.adf.share.common.rc.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Class loaders over lists of jars.
 */
public final class LoaderUtil {
    private LoaderUtil() {
    }

    /**
     * A loader that reads the entries of the given jars. A jar may be given as "file:/path/x.jar!",
     * its path followed by '!'; the '!' is dropped.
     */
    public static ClassLoader getLoader(URL[] urls, ClassLoader parent) throws MalformedURLException {
        URL[] jars = new URL[urls.length];
        for (int i = 0; i < urls.length; i++) {
            String url = urls[i].toString();
            jars[i] = url.endsWith("!") ? new URL(url.substring(0, url.length() - 1)) : urls[i];
        }
        return new URLClassLoader(jars, parent);
    }
}
