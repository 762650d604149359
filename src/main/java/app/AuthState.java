package app;

/**
 * The state of the user's authentication that AuthPresenter is built with; AuthModule provides
 * {@link DefaultAuthState}.
 */
public interface AuthState {
}
