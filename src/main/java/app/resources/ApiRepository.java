package app.resources;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Base of the API services: creates the Retrofit interface {@code T} for one base URL from the
 * app's shared {@link Retrofit.Builder}, whose converters, call adapters and client it keeps.
 *
 * @param <T> the Retrofit interface
 */
public class ApiRepository<T> {

    protected final AppEnvironment mEnvironment;
    protected final String mBaseUrl;

    /**
     * Replacing it takes effect on the next call, since callers read it on every request.
     */
    public T apiInterface;

    private final Retrofit mBaseRetrofit;

    public ApiRepository(AppEnvironment environment, Retrofit.Builder apiCallback, String baseUrl, Class<T> apiClass) {
        this(environment, apiCallback, baseUrl, apiClass, false);
    }

    /**
     * @param standalone true for calls made outside the user's session (the startup config, for
     *                   example): their client leaves out the shared client's interceptors
     */
    public ApiRepository(AppEnvironment environment, Retrofit.Builder apiCallback, String baseUrl, Class<T> apiClass, boolean standalone) {
        this.mEnvironment = environment;
        this.mBaseUrl = baseUrl;
        // Only the base URL is set on the shared builder; the client of this service goes on a
        // copy, so services built later still start from the shared client.
        this.mBaseRetrofit = apiCallback.baseUrl(baseUrl).build();
        OkHttpClient client = standalone
                ? getOkHttpClient(true, false, false, false, false, false, null)
                : getOkHttpClient(true, false, false, false, false, null);
        this.apiInterface = mBaseRetrofit.newBuilder().client(client).build().create(apiClass);
    }

    /**
     * The client of a service in the user's session: the shared client with its interceptors.
     */
    public OkHttpClient getOkHttpClient(boolean appendUserToken, boolean refreshWhitelistToken, boolean refreshToken,
                                        boolean svCookieConsentHeaderRequired, boolean clearManualRefresh, String activityHistoryHeader) {
        return getOkHttpClient(appendUserToken, true, refreshWhitelistToken, refreshToken, svCookieConsentHeaderRequired, clearManualRefresh, activityHistoryHeader);
    }

    /**
     * Builds on the shared client. With {@code sharedInterceptors} false its application
     * interceptors (session tokens, CMS headers) are left out, as for calls made on the operator's
     * or the aircraft's network. The token, cookie and history options need the user's session,
     * which this base does not hold, so they are not applied here.
     */
    public OkHttpClient getOkHttpClient(boolean appendUserToken, boolean sharedInterceptors, boolean refreshWhitelistToken,
                                        boolean refreshToken, boolean svCookieConsentHeaderRequired, boolean clearManualRefresh,
                                        String activityHistoryHeader) {
        Call.Factory shared = mBaseRetrofit.callFactory();
        OkHttpClient.Builder builder = shared instanceof OkHttpClient
                ? ((OkHttpClient) shared).newBuilder()
                : new OkHttpClient.Builder();
        if (!sharedInterceptors) {
            builder.interceptors().clear();
        }
        return builder.build();
    }
}
