package app.resources;

import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceRequest;
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceResponse;
import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.ConnectedServices;
import com.meldalio.oneapp.service.api.response.DisconnectBundleResponse;
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequence;
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequenceDetail;
import com.meldalio.oneapp.service.data.entities.callsequence.State;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The profile's services as the profile, prepaid balance, tariff and call settings screens change
 * them on the profile API: the asset manager (which loads the profile again) with their calls.
 */
public class TransferDataService extends AssetManager {

    public TransferDataService(ProfileRepository profileRepository) {
        super(profileRepository);
    }

    /** Transfers prepaid balance to another number (POST manageBalance). */
    public Single<UpdatePrepaidBalanceResponse> updatePrepaidBalance(UpdatePrepaidBalanceRequest request) {
        return Single.defer(() -> getServiceApi().updatePrepaidBalance(request));
    }

    public Single<UpgradeTariffResponse> upgradeTariff(UpgradeTariffRequest request) {
        return Single.defer(() -> getServiceApi().upgradeTariff(request));
    }

    /** The business-call time rules of the service. */
    public Single<ManageBusinessCallDetailResponse> getRulesForService(String serviceId) {
        return Single.defer(() -> getServiceApi().getManageBusinessDetails(serviceId));
    }

    public Single<ManageBusinessCallDetailResponse> saveRulesForService(String serviceId, ManageBusinessCallDetailResponse rules) {
        return Single.defer(() -> getServiceApi().updateManageBusiness(serviceId, rules));
    }

    public Single<CallSequenceDetail> getCallSequenceDetail(String serviceId) {
        return Single.defer(() -> getServiceApi().getCallSequenceDetails(serviceId));
    }

    public Single<CallSequence> updateServiceState(String serviceId, State state) {
        return Single.defer(() -> getServiceApi().updateCallSequence(serviceId, state));
    }

    /** Removes the service from the profile's manageable assets (DELETE profiles/{id}/manageableAssets/{serviceId}). */
    public Completable fetchServiceOptions(String profileId, String serviceId) {
        return Completable.defer(() -> getServiceApi().removeManageableAsset(profileId, serviceId));
    }

    /** Disconnects the bundle from the profile (DELETE profiles/{id}/bundles/{bundleId}). */
    public Single<DisconnectBundleResponse> disconnect(String profileId, String bundleId) {
        return Single.defer(() -> getServiceApi().disconnectBundle(profileId, bundleId));
    }

    /** The services still connected under the asset (GET profiles/{id}/manageableAssets/{assetId}). */
    public Single<ConnectedServices> fetchConnectedServices(String profileId, String assetId) {
        return Single.defer(() -> getServiceApi().getConnectedServices(profileId, assetId));
    }
}
