package app.resources;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

import java.util.List;

import io.reactivex.Single;
import retrofit2.Retrofit;

/**
 * The Magenta offers of a product offer (ServiceApi's magenta/upgradeplans) and the upgrade to
 * them, on the profile API with the user's access token.
 */
public class OffersRepository extends CertificateTransparencyConfigurator<ServiceApi> {
    private final MagentaApi magentaApi;

    public OffersRepository(AppEnvironment environment, Retrofit.Builder apiCallback, MagentaApi magentaApi) {
        super(environment, apiCallback, environment.getSetting11(), ServiceApi.class);
        this.magentaApi = magentaApi;
    }

    public Single<List<ProductOffering>> getOffers(String productOfferId) {
        return apiInterface.getUpgradePlans(productOfferId);
    }

    public Single<MagentaUpgradeResult> upgradeOffers(MagentaUpgradeOffersRequest request) {
        return magentaApi.upgradeOffers(request);
    }

    public Single<MagentaUpgradeResult> upgradeServices(MagentaUpgradeServicesRequest request) {
        return magentaApi.upgradeServices(request);
    }
}
