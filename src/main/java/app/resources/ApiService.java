package app.resources;

import retrofit2.Retrofit;

/**
 * The payment API as the environment's profile API address serves it.
 */
public class ApiService extends ApiProvider<PaymentApi> {
    public ApiService(AppEnvironment environment, Retrofit.Builder retrofitBuilder) {
        super(environment, retrofitBuilder, environment.getSetting11(), PaymentApi.class);
    }
}
