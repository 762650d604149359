package app.resources;

import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The signed-in session as the rest of the app sees it. AuthModule binds it to AuthPresenter.
 * {@link #get()} reaches the installed component, like ComponentContainer.get().
 */
public interface ServiceLocator {

    /**
     * The object installed in ComponentContainer, cast to the type the caller expects.
     */
    static <T> T get() {
        return ComponentContainer.get();
    }

    /**
     * Emits the user's current access token, or completes empty when there is no session.
     */
    Observable<String> getUserAccessToken();

    /**
     * Returns a valid user access token, refreshing it first when it has expired.
     *
     * @throws TokenRefreshException when there is no session or it cannot be refreshed
     */
    String refreshToken() throws TokenRefreshException;

    /**
     * The identity of the signed-in user; throws when there is no session.
     */
    String getUserId() throws TokenRefreshException;

    boolean isLoggedIn();

    void logout();

    /**
     * Prepares the onboarding state of the signed-in user; completes when it is ready.
     */
    Completable initialize();

    /**
     * True while the user goes through the first onboarding.
     */
    boolean isOnboarding();

    /**
     * True when the web (in-app browser) screens are enabled for the user.
     */
    boolean isEnabled();

    /**
     * True when the privacy consents apply to the user.
     */
    boolean isPrivacyEnabled();
}
