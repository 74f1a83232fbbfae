// Stand-in for the IDE's URL utilities (oracle.ide.net), which cannot be had here.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {
    /**
     * The file: URL of a path.
     */
    public static URL newFileURL(String path) throws MalformedURLException {
        return new File(path).toURI().toURL();
    }
}
