package oracle.adf.share.logging;

import java.util.logging.Logger;

/**
 * Gives the java.util.logging loggers that ADF loggers wrap.
 */
public final class ADFLoggerFactory {
    private ADFLoggerFactory() {
    }

    /**
     * The logger of that name; with a bundle name, its messages are keys of that bundle.
     */
    public static Logger getADFLogger(String name, String bundleName) {
        return bundleName == null ? Logger.getLogger(name) : Logger.getLogger(name, bundleName);
    }
}
