/*
 * Repository that builds the HttpApi client from the environment's in-flight API settings.
 */
package app.resources;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class InFlightApiClientFactory extends ApiRepository<HttpApi> {

    public InFlightApiClientFactory(AppEnvironment environment,
                                    Retrofit.Builder appApiCallback) {
        // The settings are read from the same environment argument, so passing null fails here,
        // before the parent constructor runs.
        super(environment, appApiCallback, environment.getInFlightApiSettings(), HttpApi.class);
    }

    @Override
    public OkHttpClient getOkHttpClient(boolean appendUserToken, boolean refreshWhitelistToken, boolean refreshToken,
                                        boolean svCookieConsentHeaderRequired, boolean clearManualRefresh, String activityHistoryHeader) {
        // Forwards to the parent's seven-argument overload with false fixed in the second
        // position, so callers of this six-argument form can never set that flag; their arguments
        // shift one place to the right.
        return super.getOkHttpClient(appendUserToken, false, refreshWhitelistToken, refreshToken, svCookieConsentHeaderRequired, clearManualRefresh, activityHistoryHeader);
    }
}
