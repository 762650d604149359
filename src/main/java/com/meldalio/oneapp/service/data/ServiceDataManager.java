package com.meldalio.oneapp.service.data;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.DashboardConsumption;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData;
import com.meldalio.oneapp.service.api.request.ValueAddedServiceStateRequest;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import java.util.List;

import app.resources.AccountSelection;
import app.resources.ProfileRepository;
import app.resources.ServiceAsset;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The accounts of the signed-in user as the auth screens use them: the services an auth answer
 * lists become the profile's manageable assets, and the selected billing account is held here.
 * The selected profile is the signed-in user's profile as the profile repository loads it (the
 * one whose id is the session's profile id). It also reads the services' data from the profile API:
 * the selected profile's state as a stream and a service's dashboard consumption.
 */
public final class ServiceDataManager implements AccountSelection, IServiceModelStream {
    private final BehaviorSubject<String> accountId = BehaviorSubject.create();
    private final BehaviorSubject<Pair<String, String>> paymentLabels = BehaviorSubject.create();
    private final ProfileRepository profileRepository;

    public ServiceDataManager(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    @Override
    public IManageableAsset map(ServiceAsset asset) {
        return new ManageableAsset(asset.getId(), asset.getLabel(), asset.getName(), null, asset.getSegment());
    }

    @Override
    public BehaviorSubject<String> accountId() {
        return accountId;
    }

    @Override
    public BehaviorSubject<Pair<String, String>> paymentLabels() {
        return paymentLabels;
    }

    /**
     * The signed-in user's profile as last loaded; null until it is loaded. Asking while it is not
     * loaded starts its load in the background.
     */
    @Override
    public IProfile getSelectedProfile() {
        Profile profile = profileRepository.getCurrentProfile();
        if (profile == null) {
            profileRepository.loadIfNeeded();
        }
        return profile;
    }

    /**
     * Reads the selected profile again with a newly generated central token; "" when the server
     * gives none.
     */
    @Override
    public Single<String> fetchBffToken() {
        return profileRepository.fetchCentralBffToken();
    }

    /**
     * True when the signed-in user's profiles are loaded and there is one; false while they are
     * not loaded yet, in which case their load starts in the background.
     */
    /**
     * The signed-in user's profile as stored on the device (the one last loaded), as the payment
     * and contract prolongation screens read it.
     */
    public IProfile getProfileFromPref() {
        return getSelectedProfile();
    }

    @Override
    public Single<IManageableAsset> getPrimaryService(boolean forceReload) {
        return IServiceModelStream.super.getPrimaryService(forceReload);
    }

    /**
     * No member id: the profile the server gives carries no loyalty membership.
     */
    @Override
    public String getLoyaltyMemberId() {
        return null;
    }

    @Override
    public boolean hasProfiles() {
        if (profileRepository.hasProfiles()) {
            return true;
        }
        profileRepository.loadIfNeeded();
        return false;
    }

    /**
     * The user name of the selected profile ("" when it has none) and whether the account still
     * has to register credentials of its own, which is so when it has no user name.
     */
    @Override
    public Single<Pair<String, String>> loadAccounts() {
        return profileRepository.getProfile().map(profile -> new Pair<>(
                profile.getUserName() != null ? profile.getUserName() : "",
                String.valueOf(!hasOwnCredentials(profile))));
    }

    /**
     * An account reached without credentials of its own (by a PIN sent to its service or by the
     * mobile network) may set its password; true when the loaded profile has no user name.
     */
    @Override
    public boolean isPasswordResetEnabled() {
        Profile profile = profileRepository.getCurrentProfile();
        return profile != null && !hasOwnCredentials(profile);
    }

    private static boolean hasOwnCredentials(Profile profile) {
        return profile.getUserName() != null && !profile.getUserName().trim().isEmpty();
    }

    /**
     * The selected profile's service with the given id; null when the profile is not loaded or
     * has no such service.
     */
    @Override
    public IManageableAsset getAsset(String sid) {
        Profile profile = profileRepository.getCurrentProfile();
        if (profile == null || profile.getManageableAssets() == null || sid == null) {
            return null;
        }
        for (IManageableAsset asset : profile.getManageableAssets()) {
            if (sid.equals(asset.getId())) {
                return asset;
            }
        }
        return null;
    }

    /**
     * The state of the selected profile: the last one first (following it loads the profile when
     * it is not loaded yet), then each new one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Observable<StreamData<IProfile>> getIProfileStream() {
        return profileRepository.profileStream.map(state -> (StreamData<IProfile>) (StreamData<?>) state);
    }

    /**
     * The dashboard consumption of a service of the selected profile (GET dashboard/product/{id}/),
     * which names the product of the service's home gateway.
     */
    public Single<DashboardConsumption> getDashboardConsumption(String sid) {
        return Single.defer(() -> {
            Profile profile = profileRepository.getCurrentProfile();
            return profileRepository.apiInterface.getDashboardConsumption(false, sid, null, false, false, false,
                    profile != null ? profile.getId() : null, false);
        });
    }

    /**
     * The details of a service of the selected profile (GET manageServices/product/{id}/details/),
     * with its value-added services.
     */
    public Single<DetailedProduct> getProductDetails(String sid) {
        return Single.defer(() -> profileRepository.apiInterface.getProductDetails(sid, false, null, false, false,
                false, false, false, false, null, false, false, false));
    }

    /**
     * Switches a value-added service on (ACTIVE) or off (INACTIVE) (PATCH
     * valueAddedServices/{vasId}/state/); the server answers the service in its new state.
     */
    public Single<ValueAddedService> setValueAddedServiceState(String vasId, ValueAddedService.State state) {
        return Single.defer(() -> profileRepository.apiInterface.updateValueAddedServiceState(vasId,
                new ValueAddedServiceStateRequest(state)));
    }

    /**
     * The extra data of the profile's services (GET dashboard/extraData): each one's daily cost.
     */
    public Single<List<ExtraData>> getExtraData(String profileId) {
        return Single.defer(() -> profileRepository.apiInterface.getExtraData(profileId));
    }

    /**
     * Asks the profile API to send a PIN for the request (otp/); the answer carries its nonce.
     */
    public Single<Pin> validate(Pin pin) {
        return profileRepository.apiInterface.requestOtp(pin);
    }

    /**
     * Checks the PIN the user entered with the profile API (otp/); a wrong one fails with 422.
     */
    public Single<Pin> verify(Pin pin) {
        return profileRepository.apiInterface.submitOtp(pin);
    }
}
