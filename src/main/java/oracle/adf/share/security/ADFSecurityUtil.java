package oracle.adf.share.security;

import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.security.resource.ADFSecurityMessages;

public final class ADFSecurityUtil {
    private static final ADFLogger LOGGER =
        ADFLogger.createADFLogger("oracle.adf.share.security", ADFSecurityMessages.class.getName());

    private ADFSecurityUtil() {
    }

    /**
     * The logger of ADF security, whose messages are keys of ADFSecurityMessages.
     */
    public static ADFLogger getADFLogger() {
        return LOGGER;
    }

    /**
     * The current context's application name.
     */
    public static String getApplicationName() {
        return ADFContext.getCurrent().getApplicationName();
    }
}
