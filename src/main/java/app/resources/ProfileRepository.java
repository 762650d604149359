package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.calllist.CallList;
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import retrofit2.Retrofit;

/**
 * The signed-in user's profile on the profile API (ServiceApi's profiles/, under the environment's
 * profile API base URL), with the user's access token. The profile the user is signed in with (the
 * one whose id is the session's profile id, or else the first the server lists) is kept on
 * {@link #profileStream}: following the stream loads it when it is not loaded for the signed-in
 * user yet, and each load and each change made here is published on it.
 */
public class ProfileRepository extends CertificateTransparencyConfigurator<ServiceApi> {

    /**
     * The key of the states of {@link #profileStream}.
     */
    public static final String KEY = "profile";

    /**
     * The profiles of one user as last loaded.
     */
    private static final class Loaded {
        final String owner;
        final List<Profile> profiles;
        final Profile selected;

        Loaded(String owner, List<Profile> profiles, Profile selected) {
            this.owner = owner;
            this.profiles = profiles;
            this.selected = selected;
        }
    }

    private final ServiceLocator session;
    private final BehaviorSubject<StreamDataWithMeta<Profile, ProfileMeta>> profileSubject = BehaviorSubject.create();

    /**
     * The state of the signed-in user's profile: the last state first, then each new one. A
     * subscription starts a load when the profile of the signed-in user is neither loaded nor
     * loading.
     */
    public final Observable<StreamDataWithMeta<Profile, ProfileMeta>> profileStream;

    /**
     * The products whose add-ons or details are to be read again (AssetManager's refreshes).
     */
    final PublishSubject<String> productRefreshes = PublishSubject.create();

    /** The key of the states of {@link #callListStream}. */
    public static final String CALL_LIST_KEY = "callList";

    /**
     * The states of the call list pages asked for (CallListService), each with its page number;
     * a subscriber sees the ones sent after it subscribed.
     */
    public final Subject<StreamDataWithMeta<CallList, Integer>> callListStream = PublishSubject.<StreamDataWithMeta<CallList, Integer>>create().toSerialized();

    private volatile Loaded loaded;
    /**
     * The user whose profile is loaded or loading through {@link #loadIfNeeded()}; null when a
     * load is due.
     */
    private String requestedFor;

    public ProfileRepository(AppEnvironment environment, Retrofit.Builder apiCallback, ServiceLocator session) {
        super(environment, apiCallback, environment.getSetting11(), ServiceApi.class);
        this.session = session;
        this.profileStream = profileSubject.doOnSubscribe(disposable -> loadIfNeeded());
    }

    /**
     * Loads the signed-in user's profiles and publishes the selected one, first as loading.
     *
     * @param withoutCache true to read past any cached answer
     */
    public Single<Profile> load(boolean withoutCache) {
        return Single.defer(() -> {
            String owner = session.getUserId();
            ProfileMeta meta = new ProfileMeta(withoutCache);
            profileSubject.onNext(StreamDataWithMeta.loading(KEY, meta));
            return request(owner, meta);
        });
    }

    /**
     * The selected profile of the signed-in user: the loaded one, or else loaded now.
     */
    public Single<Profile> getProfile() {
        return Single.defer(() -> {
            Profile current = getCurrentProfile();
            return current != null ? Single.just(current) : load(false);
        });
    }

    /**
     * The selected profile of the signed-in user as last loaded; null while it is not loaded or
     * nobody is signed in.
     */
    public Profile getCurrentProfile() {
        Loaded current = currentLoaded();
        return current != null ? current.selected : null;
    }

    /**
     * True when the signed-in user's profiles are loaded and there is at least one.
     */
    public boolean hasProfiles() {
        Loaded current = currentLoaded();
        return current != null && !current.profiles.isEmpty();
    }

    /**
     * The number of services of the loaded profile, each time it is loaded.
     */
    public Observable<Integer> getServicesCount() {
        return profileStream.filter(state -> state.hasStatus(StreamData.Status.SUCCESS) && state.getData() != null)
                .map(state -> state.getData().getManageableAssets() == null ? 0 : state.getData().getManageableAssets().size());
    }

    /**
     * Changes the profile with the fields that are set in {@code changes} (PATCH profiles/{id}/)
     * and publishes the profile as the server answers it.
     */
    public Single<Profile> updateProfile(String profileId, Profile changes) {
        return apiInterface.updateProfile(changes, profileId).doOnSuccess(this::replace);
    }

    /**
     * The token the central (CMS) authentication is renewed with: the selected profile read again
     * with a newly generated token; "" when the server gives none.
     */
    public Single<String> fetchCentralBffToken() {
        return Single.defer(() -> {
            String owner = session.getUserId();
            return apiInterface.getProfilesCached(false, null, false, false, false, true, null, false)
                    .map(profiles -> {
                        String token = select(owner, profiles).getCentralBffToken();
                        return token != null ? token : "";
                    });
        });
    }

    /**
     * Starts a load, on the io scheduler, when the signed-in user's profile is neither loaded nor
     * loading, or its last load failed; the loading state is published at once, so that a new follower of the stream does
     * not see an earlier user's profile first.
     */
    public synchronized void loadIfNeeded() {
        String owner = currentOwner();
        if (owner == null) {
            return;
        }
        StreamData<Profile> last = profileSubject.getValue();
        boolean failed = last != null && last.hasStatus(StreamData.Status.ERROR);
        if (owner.equals(requestedFor) && !failed) {
            return;
        }
        Loaded current = loaded;
        if (!failed && current != null && owner.equals(current.owner)) {
            requestedFor = owner;
            return;
        }
        requestedFor = owner;
        ProfileMeta meta = new ProfileMeta(false);
        profileSubject.onNext(StreamDataWithMeta.loading(KEY, meta));
        request(owner, meta).subscribeOn(Schedulers.io()).subscribe(profile -> {
        }, error -> onLoadFailed(owner, error));
    }

    private synchronized void onLoadFailed(String owner, Throwable error) {
        Logger.error("The profile could not be loaded", error);
        if (owner.equals(requestedFor)) {
            requestedFor = null;
        }
    }

    /**
     * GET profiles/ for the user, keeping and publishing the selected profile, or the failure.
     */
    private Single<Profile> request(String owner, ProfileMeta meta) {
        Single<List<Profile>> profiles = meta.isWithoutCache()
                ? apiInterface.getProfilesCached(false, null, false, false, false, false, null, false)
                : apiInterface.getProfiles(false, null, false, false, false, false, null, false);
        return profiles.map(list -> {
            List<Profile> kept = list != null ? new ArrayList<>(list) : Collections.<Profile>emptyList();
            Profile selected = kept.isEmpty() ? null : select(owner, kept);
            loaded = new Loaded(owner, kept, selected);
            if (selected == null) {
                throw new NoSuchElementException("The signed-in user has no profile");
            }
            profileSubject.onNext(StreamDataWithMeta.just(KEY, selected, meta));
            return selected;
        }).doOnError(error -> profileSubject.onNext(StreamDataWithMeta.error(KEY, error, meta)));
    }

    /**
     * Puts a profile the server answered with in place of the loaded one with its id, and
     * publishes it when it is the selected one.
     */
    private void replace(Profile profile) {
        Loaded current = currentLoaded();
        if (current == null || profile == null || profile.getId() == null) {
            return;
        }
        List<Profile> profiles = new ArrayList<>(current.profiles);
        for (int i = 0; i < profiles.size(); i++) {
            if (profile.getId().equals(profiles.get(i).getId())) {
                profiles.set(i, profile);
            }
        }
        boolean selected = current.selected != null && profile.getId().equals(current.selected.getId());
        loaded = new Loaded(current.owner, profiles, selected ? profile : current.selected);
        if (selected) {
            profileSubject.onNext(StreamDataWithMeta.just(KEY, profile, new ProfileMeta(true)));
        }
    }

    /**
     * The profile whose id is the session's profile id, or else the first one.
     */
    private static Profile select(String owner, List<Profile> profiles) {
        if (profiles == null || profiles.isEmpty()) {
            throw new NoSuchElementException("The signed-in user has no profile");
        }
        for (Profile profile : profiles) {
            if (owner.equals(profile.getId())) {
                return profile;
            }
        }
        return profiles.get(0);
    }

    private Loaded currentLoaded() {
        Loaded current = loaded;
        String owner = currentOwner();
        return current != null && owner != null && owner.equals(current.owner) ? current : null;
    }

    /**
     * The profile id of the signed-in session; null when nobody is signed in.
     */
    private String currentOwner() {
        if (!session.isLoggedIn()) {
            return null;
        }
        try {
            return session.getUserId();
        } catch (TokenRefreshException e) {
            return null;
        }
    }

    /**
     * The add-on categories of a product (GET v2/manageServices/product/{id}/addons), read at once
     * and again on each refresh of the product.
     */
    public Observable<StreamData<CategoryAddonsResponse>> getCategoryAddons(String productId, String categoryId,
                                                                          boolean loyaltyEnabled, boolean prepaid) {
        return refreshed(productId, () -> apiInterface.getCategoryAddons(productId, categoryId, true, loyaltyEnabled, true, true));
    }

    /**
     * The add-on categories of a TV product (GET manageServices/product/{id}/tvAddons).
     */
    public Observable<StreamData<CategoryAddonsResponse>> getTvCategoryAddons(String productId, String categoryId,
                                                                            boolean loyaltyEnabled) {
        return refreshed(productId, () -> apiInterface.getTvCategoryAddons(productId, categoryId, true, loyaltyEnabled, true));
    }

    /**
     * The details of a product (GET manageServices/product/{id}/details/).
     */
    public Observable<StreamData<DetailedProduct>> getProductDetails(String productId, ServiceItem category) {
        return refreshed(productId, () -> apiInterface.getProductDetails(productId, false, null, false, false,
                false, false, false, false, null, false, false, false));
    }

    private <T> Observable<StreamData<T>> refreshed(String productId, java.util.concurrent.Callable<Single<T>> request) {
        return productRefreshes.filter(productId::equals).startWith(productId)
                .switchMap(id -> Single.defer(request).map(StreamData::just)
                        .onErrorReturn(StreamData::error).toObservable().startWith(StreamData.<T>loading()));
    }
}
