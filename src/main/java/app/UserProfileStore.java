package app;

import javax.inject.Inject;

/**
 * Handed to the auth feature's builder for the signed-in user's profile data.
 */
public class UserProfileStore {

    @Inject
    public UserProfileStore() {
    }
}
