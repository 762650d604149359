package app.resources;

import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.api.request.TransferDataReq;
import com.meldalio.oneapp.service.api.request.TariffConfirmRequest;
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffPendingDetail;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.service.data.entities.service.TopupHistoryResponse;
import com.meldalio.oneapp.serviceinterface.data.AvailableRecipients;
import com.meldalio.oneapp.serviceinterface.data.ExistingBuckets;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.SlaveSimInfo;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ProductOrderRequest;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's profile and its services as the service screens use them, kept by the
 * profile repository: loads it again and sends changes of it.
 */
public class AssetManager {
    final ProfileRepository profileRepository;

    public AssetManager(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    /** The repository the service screens' requests go through. */
    public ProfileRepository getProfileRepository() {
        return profileRepository;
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

    /** The service API the profile repository calls. */
    public ServiceApi getServiceApi() {
        return profileRepository.apiInterface;
    }

    // --- Data transfer: the transfers (child buckets) set up from a service's data-share bucket.

    /** The data-share bucket of a service with its transfers (GET transferData/existingBuckets/{id}). */
    public Single<ExistingBuckets> getExistingBuckets(String dataShareBucketId) {
        return Single.defer(() -> profileRepository.apiInterface.getExistingBuckets(dataShareBucketId));
    }

    /** The services data can be transferred to from the bucket. */
    public Single<AvailableRecipients> loadAvailableRecipients(String productId, String dataShareBucketId) {
        return Single.defer(() -> profileRepository.apiInterface.getAvailableRecipients(dataShareBucketId, productId));
    }

    /** Sets up a new transfer (POST transferData/createBucket). */
    public Completable submitTransfer(TransferDataReq req) {
        return Completable.defer(() -> profileRepository.apiInterface.createBucket(req));
    }

    /** Changes the transfer with the child bucket id (PATCH transferData/editBucket/{id}). */
    public Completable submitTransferTo(String id, TransferDataReq req) {
        return Completable.defer(() -> profileRepository.apiInterface.editBucket(id, req));
    }

    /** Ends the transfer with the child bucket id (DELETE transferData/deleteBucket/{id}). */
    public Completable loadOffers(String id) {
        return Completable.defer(() -> profileRepository.apiInterface.deleteBucket(id));
    }

    /**
     * The slave SIM cards of a service (GET manageServices/slaveSim/{id}/details).
     */
    public Single<SlaveSimInfo> getSlaveSimInfo(String slaveSimCardsServiceId) {
        return Single.defer(() -> profileRepository.apiInterface.getSlaveSimDetails(slaveSimCardsServiceId));
    }

    /**
     * Changes one slave SIM card instance (PATCH manageServices/slaveSim/instance/{id}).
     */
    public Single<InstanceService> updateSlaveSim(String instanceServiceId, UpdateSlaveSimRequestBody body) {
        return Single.defer(() -> profileRepository.apiInterface.updateSlaveSimInstance(instanceServiceId, body));
    }

    /** Reads a product's add-on categories again (ProfileRepository.getCategoryAddons). */
    public void refreshCategoryAddons(String productId, String categoryId, boolean loyaltyEnabled, boolean prepaid) {
        profileRepository.productRefreshes.onNext(productId);
    }

    /** Reads a TV product's add-on categories again (ProfileRepository.getTvCategoryAddons). */
    public void refreshTvCategoryAddons(String productId, String categoryId, boolean loyaltyEnabled) {
        profileRepository.productRefreshes.onNext(productId);
    }

    /** Reads a product's details again (ProfileRepository.getProductDetails). */
    public void refreshProductDetails(String productId, ServiceItem category) {
        profileRepository.productRefreshes.onNext(productId);
    }

    /** An add-on (GET manageServices/addon/{id}). */
    public Single<Addon> getAddon(String addonId) {
        return Single.defer(() -> profileRepository.apiInterface.getAddon(addonId));
    }

    /** Orders an add-on for a product, or its deletion (POST manageServices/orders). */
    public Single<ProductOrderResponse> orderProduct(ProductOrderRequest request) {
        return Single.defer(() -> profileRepository.apiInterface.placeProductOrder(request));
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

    // --- Tariff change: the plans a service can change to and the change itself.

    public IManageableAsset findManageableAsset(String id) {
        return findAsset(id);
    }

    /** The signed-in profile as the party agreeing to a tariff change: its id and name. */
    public kotlin.Pair<String, String> getPartyPair() {
        Profile profile = profileRepository.getCurrentProfile();
        return profile == null ? new kotlin.Pair<>(null, null)
                : new kotlin.Pair<>(profile.getId(), profile.getFirstName() + " " + profile.getLastName());
    }

    /** The product with its tariff-change part (GET manageServices/product/{id}/details/ with tariff offers). */
    public Single<DetailedProduct> loadTariffDetail(String productId, ServiceItem category) {
        return Single.defer(() -> profileRepository.apiInterface.getProductDetails(productId, true, null, false, false,
                false, false, false, false, null, false, false, false));
    }

    /** The plans the product can change to (POST manageOffer/fetchOfferDetails). */
    public Single<TariffUpgradeDetail> applyTariffChange(TariffChangeContainer tariffChange, String productId) {
        return Single.defer(() -> profileRepository.apiInterface.fetchOfferDetails(getLastTariffId(), productId, tariffChange));
    }

    /** Orders the change to a plan (POST manageOffer/upgradeOffer); it is pending until confirmed. */
    public Single<UpgradeTariffResponse> upgrade(UpgradeTariffRequest request) {
        return Single.defer(() -> profileRepository.apiInterface.upgradeTariff(request));
    }
}
