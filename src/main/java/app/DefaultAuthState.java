package app;

/**
 * The authentication state the app starts with.
 */
public class DefaultAuthState implements AuthState {

    public DefaultAuthState() {
    }
}
