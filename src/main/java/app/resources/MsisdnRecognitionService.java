/*
 * Service over HeaderEnrichmentApi at the header-enrichment base URL. It asks the backend to
 * recognize an MSISDN and builds its HTTP client with one extra flag forced to false.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.response.MsisdnRecognitionResponse;
import com.meldalio.oneapp.core.data.entity.Device;

import io.reactivex.Single;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

public final class MsisdnRecognitionService extends CertificateTransparencyConfigurator<HeaderEnrichmentApi> {

    public MsisdnRecognitionService(AppEnvironment settingsStore, Retrofit.Builder apiCallback) {
        super(settingsStore, apiCallback, settingsStore.getHeaderEnrichmentBaseUrl(), HeaderEnrichmentApi.class);
    }

    public final Single<MsisdnRecognitionResponse> recognizeMsisdn(String msisdnToRecognize) {
        // The MSISDN fills the Device's first slot, with no device token. The request has null
        // third and fourth arguments (no nonce) and remember-me set to false.
        Device device = new Device(msisdnToRecognize, null);
        return apiInterface.recognize(mEnvironment.getAuthorizationHeader(),
                new LoginRequest(LoginRequest.Type.HEADER_ENRICHMENT, device, null, null, false));
    }

    @Override
    public final OkHttpClient getOkHttpClient(boolean retry, boolean isCacheEnabled, boolean isFwaEnabled, boolean displayDataEnabled, boolean sslRealmEnabled, String sendTimeoutSeconds) {
        // The superclass overload takes one more boolean. false is inserted second, and the
        // caller's isCacheEnabled and the later arguments each shift one place right.
        return super.getOkHttpClient(retry, false, isCacheEnabled, isFwaEnabled, displayDataEnabled, sslRealmEnabled, sendTimeoutSeconds);
    }
}
