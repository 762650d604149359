package app.resources;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * The server side of the app lock: the profile PIN calls of {@link AuthApi} (profilePin/permissions,
 * profilePin/validate, profilePin/modify) on the auth base URL, through {@link #api}.
 */
@Singleton
public class ScreenLockApi extends CertificateTransparencyConfigurator<AuthApi> {

    public final AuthApi api;

    @Inject
    public ScreenLockApi(AppEnvironment environment, Retrofit.Builder apiCallback) {
        super(environment, apiCallback, environment.getAuthBaseUrl(), AuthApi.class);
        this.api = apiInterface;
    }
}
