package app.resources;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The profile the user has selected, and the backend-for-frontend token that stands for it.
 */
public interface AccountSelection {

    /**
     * The selected profile, or null before one is selected.
     */
    IProfile getSelectedProfile();

    /**
     * Fetches the BFF token of the selected profile from the server.
     */
    Single<String> fetchBffToken();

    /**
     * The id of the selected billing account; holds the current one and emits each change.
     */
    BehaviorSubject<String> accountId();

    /**
     * The id of the selected billing account, as accountId() holds it now; null before one is
     * selected.
     */
    default String getAccountId() {
        return accountId().getValue();
    }

    /**
     * The selected billing account: its number is the selected account id.
     */
    default BillingAccount getBillingAccount() {
        return this::getAccountId;
    }

    /** A billing account, by its number. */
    interface BillingAccount {
        Object getNumber();
    }

    /**
     * True when the signed-in user has at least one profile.
     */
    boolean hasProfiles();

    /**
     * The user name of the signed-in account and, as "true" or "false", whether the account still
     * has to register its own credentials (it was reached without a password of its own).
     */
    Single<Pair<String, String>> loadAccounts();

    /**
     * The service of the profile that a sign-in answer lists, as a manageable asset.
     */
    IManageableAsset map(ServiceAsset asset);

    /**
     * True when the signed-in account may reset its password.
     */
    boolean isPasswordResetEnabled();

    /**
     * The selected profile's service (manageable asset) with the given id; null when there is
     * none.
     */
    IManageableAsset getAsset(String sid);

    /**
     * Called when the live chat's session closes; a selection that holds nothing open for the
     * chat has nothing to close.
     */
    default void close() {
    }

    /**
     * The labels the payment-method screens show for the selected account; holds the current pair.
     */
    BehaviorSubject<Pair<String, String>> paymentLabels();

    /**
     * The first service of the selected profile, which the payment screens show.
     */
    Single<IManageableAsset> getPrimaryService(boolean forceReload);

    /**
     * The user's member id in the loyalty programme; null for a user who is no member.
     */
    String getLoyaltyMemberId();

    IProfile getProfileFromPref();

    /**
     * The icon of the account with the given number, formatted or not: the segment (consumer or
     * business) of the selected profile's service with that number; null for no such service.
     */
    default String resolveIcon(String identifier) {
        IManageableAsset asset = identifier == null ? null : getAsset(identifier.replaceAll("[^0-9]", ""));
        return asset == null || asset.getSegment() == null ? null : asset.getSegment().name();
    }

    /**
     * The icon of the account a summary names, as {@link #resolveIcon(String)} finds it.
     */
    default String map(String identifier) {
        return resolveIcon(identifier);
    }
}
