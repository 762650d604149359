package app.resources;

import com.meldalio.oneapp.service.api.request.TariffConfirmRequest;
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffPendingDetail;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.service.data.entities.service.TopupHistoryResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's profile and its services as the service screens use them, kept by the
 * profile repository: loads it again and sends changes of it.
 */
public class AssetManager {
    private final ProfileRepository profileRepository;

    public AssetManager(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    /**
     * Loads the profile again; its states arrive on the repository's profile stream.
     *
     * @param withoutCache true to read past any cached answer
     * @param silent       true when the caller shows no loading for it
     */
    public void load(boolean withoutCache, boolean silent) {
        profileRepository.load(withoutCache).subscribeOn(Schedulers.io()).subscribe(profile -> {
        }, error -> Logger.error("The profile could not be loaded", error));
    }

    /**
     * Sends the fields that are set in {@code profile} as a change of the profile (PATCH
     * profiles/{id}/): true when the server took them, false when it refused them or could not
     * be reached.
     */
    public Observable<Boolean> update(String profileId, Profile profile) {
        return profileRepository.updateProfile(profileId, profile).map(changed -> true)
                .doOnError(error -> Logger.error("The profile was not changed", error))
                .onErrorReturnItem(false).toObservable();
    }

    /**
     * A page of a prepaid service's top-ups of the past months (GET topupHistories/prepaid/{id}).
     */
    public Single<TopupHistoryResponse> getTopupHistory(String productId, int page, int pastMonths) {
        return Single.defer(() -> profileRepository.apiInterface.getTopupHistory(productId, page, pastMonths));
    }

    /**
     * The signed-in profile's service of that id (its number for a mobile service); null when
     * the profile is not loaded or holds none.
     */
    public IManageableAsset findAsset(String id) {
        Profile profile = profileRepository.getCurrentProfile();
        if (profile == null || profile.getManageableAssets() == null) {
            return null;
        }
        for (ManageableAsset asset : profile.getManageableAssets()) {
            if (asset.getId().equals(id)) {
                return asset;
            }
        }
        return null;
    }

    public IManageableAsset getAsset(String id) {
        return findAsset(id);
    }

    /** The party whose pending tariff order is read when no service is named: the signed-in profile. */
    public String getLastTariffId() {
        Profile profile = profileRepository.getCurrentProfile();
        return profile == null ? null : profile.getId();
    }

    /** The party's pending tariff order (GET manageOffer/fetchPendingOrder?relatedPartyId). */
    public Single<TariffPendingDetail> getPendingDetail(String relatedPartyId) {
        return Single.defer(() -> profileRepository.apiInterface.getPendingTariffOrder(relatedPartyId));
    }

    /** The service's pending tariff order (GET manageOffer/fetchPendingOrder?productId). */
    public Single<TariffPendingDetail> getTariffPendingDetail(String productId) {
        return Single.defer(() -> profileRepository.apiInterface.getPendingOrderByProduct(productId));
    }

    /** Confirms the pending orders (PATCH manageOffer/confirmOrder). */
    public Single<TariffConfirmResponse> confirmTariff(TariffConfirmRequest request) {
        return Single.defer(() -> profileRepository.apiInterface.confirmTariffOrder(request));
    }
}
