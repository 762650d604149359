package app.resources;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * The in-flight credential service, on the in-flight base URL. The request is made on the
 * aircraft's network, so its client leaves out the shared session interceptors.
 */
public class InFlightApiProvider extends ApiRepository<InFlightApi> {

    @Inject
    public InFlightApiProvider(AppEnvironment environment, Retrofit.Builder apiCallback) {
        super(environment, apiCallback, environment.getInFlightApiSettings(), InFlightApi.class, true);
    }
}
