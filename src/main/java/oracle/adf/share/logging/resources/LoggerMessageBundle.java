/*
 * English texts for ADFLogger's null-argument checks, loaded by ResourceBundle.getBundle through
 * this class's name.
 */
package oracle.adf.share.logging.resources;

import java.util.ListResourceBundle;

public class LoggerMessageBundle extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        { "LOGGER_REQUIRED", "A class is required to create a logger." },
        { "LOGGER_NAME_REQUIRED", "A name is required to create a logger." },
    };

    /**
     * These constants equal the keys in the first column of contents.
     */
    public static final String LOGGER_REQUIRED = "LOGGER_REQUIRED";
    public static final String LOGGER_NAME_REQUIRED = "LOGGER_NAME_REQUIRED";
}
