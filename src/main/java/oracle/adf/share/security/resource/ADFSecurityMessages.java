/*
 * Supplies the English texts of security messages as a resource bundle keyed by message id.
 */
package oracle.adf.share.security.resource;

import java.util.ListResourceBundle;

/**
 * Messages of ADF security.
 */
public class ADFSecurityMessages extends ListResourceBundle {
    /**
     * Returns the static table itself, from which ListResourceBundle builds its key lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key and its text, and a {0} in a text is a MessageFormat slot for the user
     * name.
     */
    static final Object[][] contents = {
        { "USER_PRINCIPAL_CANNOT_BE_NULL", "The authenticated subject has no user principal." },
        { "INFO_USER_NOT_FOUND", "The user {0} is not in the identity store." },
        { "EXC_IDSTORE_NOT_AVAILABLE", "The identity store is not available to look up the user {0}." },
        { "EXC_GET_POLICYSTORE", "The policy store could not be obtained." },
        { "EXC_GET_APPLICATION_POLICY", "The application policy could not be obtained." },
        { "EXC_UNEXPECTED_AUTHENTICATION_ERROR", "An unexpected error occurred while signing in or out." },
    };
}
