package oracle.adf.share.security;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.adf.share.security.resource.ADFSecurityMessages;

/**
 * Unchecked failure of ADF security; its message is the text of a key of ADFSecurityMessages.
 */
public class ADFSecurityRuntimeException extends RuntimeException {

    public ADFSecurityRuntimeException(String key) {
        super(message(key, null));
    }

    public ADFSecurityRuntimeException(String key, Throwable cause) {
        super(message(key, null), cause);
    }

    public ADFSecurityRuntimeException(String key, Object[] params) {
        super(message(key, params));
    }

    /**
     * The key's text with its parameters; the key itself when the bundle lacks it.
     */
    private static String message(String key, Object[] params) {
        try {
            return MessageFormat.format(ResourceBundle.getBundle(ADFSecurityMessages.class.getName()).getString(key),
                                        params);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
