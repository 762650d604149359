package app.resources;

import retrofit2.Retrofit;

/**
 * A Retrofit interface of the signed-in user's services, whose calls carry the user's access
 * token (see {@link CertificateTransparencyConfigurator}). Callers read {@link #apiInterface} on
 * every call.
 *
 * @param <T> the Retrofit interface
 */
public class ApiProvider<T> extends CertificateTransparencyConfigurator<T> {

    public ApiProvider(AppEnvironment environment, Retrofit.Builder apiCallback, String baseUrl, Class<T> apiClass) {
        super(environment, apiCallback, baseUrl, apiClass);
    }
}
