package app.resources;

/**
 * How a sign-in ended, as AuthPresenter reports it to the login screens.
 */
public enum LoginResult {
    /**
     * A session is open and the user may go on.
     */
    SUCCESS,
    /**
     * The server answered without a session (no tokens, or the automatic sign-in did not
     * recognise the user).
     */
    FAILURE,
    /**
     * The account may not sign in until it has the credentials it lacks (HTTP 403 with error code
     * ACCESS_RESTRICTED); no session is open.
     */
    ACCESS_RESTRICTED,
    /**
     * A session is open, but the profile requires an access PIN that it does not have yet.
     */
    ACCESS_PROFILEPIN
}
