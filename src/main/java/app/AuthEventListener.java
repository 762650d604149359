package app;

import javax.inject.Inject;

/**
 * Handed to AuthPresenter and to the auth feature's builder for the events of the user's session.
 */
public class AuthEventListener {

    @Inject
    public AuthEventListener() {
    }
}
