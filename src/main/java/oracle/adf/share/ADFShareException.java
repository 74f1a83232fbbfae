package oracle.adf.share;

/**
 * Unchecked failure of the shared ADF runtime.
 */
public class ADFShareException extends RuntimeException {
    public ADFShareException(String message) {
        super(message);
    }

    public ADFShareException(String message, Throwable cause) {
        super(message, cause);
    }
}
