/*
 * Holds only the user's name as profile data, set once when the profile is built.
 */
package oracle.adf.share.security.identitymanagement;

/**
 * The profile of a user.
 */
public class UserProfile {
    private final String userName;

    public UserProfile(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
