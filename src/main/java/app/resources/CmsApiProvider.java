package app.resources;

import retrofit2.Retrofit;

/**
 * The central CMS token service. Its calls carry their own tokens, so its client leaves out the
 * shared session interceptors.
 */
public class CmsApiProvider extends ApiRepository<CmsAuthApi> {

    public CmsApiProvider(AppEnvironment environment, Retrofit.Builder apiCallback, String baseUrl) {
        super(environment, apiCallback, baseUrl, CmsAuthApi.class, true);
    }
}
