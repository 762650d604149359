/*
 * Retrofit interface for the profile consent endpoints. Each method returns a Single, and the
 * profile id fills the {id} path segment. The settings and onboarding reads carry @Cached and the
 * other methods @CacheEvict, all in the group consents.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.api.model.ConsentGroupContainer;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.PATCH;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@ComponentMarker
public interface ConsentApi {

    /**
     * For example, getConsentSettings("42", true) requests
     * profiles/42/consents/settings/?personalizedContent=true relative to the base URL. The
     * excludePreference argument is sent as the personalizedContent query value.
     */
    @GET("profiles/{id}/consents/settings/")
    @Cached(group = "consents")
    Single<ConsentGroupContainer> getConsentSettings(@Path("id") String profileId, @Query("personalizedContent") boolean excludePreference);

    @GET("profiles/{id}/consents/onboarding/")
    @Cached(group = "consents")
    Single<List<Consent>> getOnboardingConsents(@Path("id") String profileId, @Query("type") String serviceId, @Query("personalizedContent") boolean excludePreference);

    /**
     * The consent list is sent as the PATCH request body, serialized by the configured converter.
     */
    @PATCH("profiles/{id}/consents/")
    @CacheEvict(group = "consents")
    Single<List<BaseConsent>> updateConsents(@Path("id") String id, @Body List<BaseConsent> consents);

    @GET("profiles/{id}/serviceConsents/settings")
    @CacheEvict(group = "consents")
    Single<List<Consent>> getServiceConsents(@Path("id") String profileId, @Query("serviceId") String serviceId);

    @PATCH("profiles/{id}/serviceConsents/settings")
    @CacheEvict(group = "consents")
    Single<List<Consent>> updateServiceConsents(@Path("id") String id, @Query("serviceId") String param, @Body List<Consent> consents);

}
