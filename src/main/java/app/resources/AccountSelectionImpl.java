package app.resources;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The accounts of the signed-in user as the auth screens use them: the services an auth answer
 * lists become the profile's manageable assets, and the selected billing account is held here.
 * The selected profile is the signed-in user's profile as the profile repository loads it (the
 * one whose id is the session's profile id).
 */
public final class AccountSelectionImpl implements AccountSelection {
    private final BehaviorSubject<String> accountId = BehaviorSubject.create();
    private final ProfileRepository profileRepository;

    public AccountSelectionImpl(ProfileRepository profileRepository) {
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
}
