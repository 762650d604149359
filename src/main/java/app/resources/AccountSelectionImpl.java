package app.resources;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The accounts of the signed-in user as the auth screens use them: the services an auth answer
 * lists become the profile's manageable assets, and the selected billing account is held here.
 * The members that read the profile itself need the profile feature (ServiceApi's profiles/),
 * which is not in this build yet; like the component's absent bindings, they fail naming it.
 */
public final class AccountSelectionImpl implements AccountSelection {
    private final BehaviorSubject<String> accountId = BehaviorSubject.create();

    @Override
    public IManageableAsset map(ServiceAsset asset) {
        return new ManageableAsset(asset.getId(), asset.getLabel(), asset.getName(), null, asset.getSegment());
    }

    @Override
    public BehaviorSubject<String> accountId() {
        return accountId;
    }

    @Override
    public IProfile getSelectedProfile() {
        throw profileMissing();
    }

    @Override
    public Single<String> fetchBffToken() {
        return Single.error(profileMissing());
    }

    @Override
    public boolean hasProfiles() {
        throw profileMissing();
    }

    @Override
    public Single<Pair<String, String>> loadAccounts() {
        return Single.error(profileMissing());
    }

    @Override
    public boolean isPasswordResetEnabled() {
        throw profileMissing();
    }

    private static IllegalStateException profileMissing() {
        return new IllegalStateException("The profile (ServiceApi profiles/) is not provided in this build");
    }
}
