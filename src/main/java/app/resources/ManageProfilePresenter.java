/*
 * Loads the profile for the manage-profile view and submits edits to it. init subscribes once to
 * the merged profile stream and routes each status to the view through ProfileLoadObserver, and
 * refresh asks the asset manager to reload. updateProfile builds a partial Profile, sends it and
 * routes the boolean outcome through ProfileUpdateObserver. Both chains work on the io scheduler,
 * deliver on the main thread and are held in mCompositeDisposable.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

public final class ManageProfilePresenter extends BaseInteractor<ManageProfileContract.ManageProfileView>
        implements ManageProfileContract.ProfileUpdater {

    protected final DateFormatUtil dateFormatter;
    protected ProfileRepository profileStore;
    protected AssetManager profileRepository;

    public ManageProfilePresenter(AssetManager assetManager, ProfileRepository profileRepository,
                                  DateFormatUtil dateFormatter) {
        this.profileRepository = assetManager;
        this.profileStore = profileRepository;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public final void init() {
        super.init();
        // Merging the store's live stream with a deferred source feeds both into one chain; defer
        // builds its source only when the chain is subscribed. Items that ProfileFilter rejects
        // never reach the view.
        this.mCompositeDisposable.add(Observable.merge(this.profileStore.profileStream, Observable.defer(new ProfileStreamSupplier(this.profileStore))).filter(ProfileFilter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((ManageProfileContract.ManageProfileView) this.mPresenter).getProfileStream()).subscribe(new ProfileLoadObserver(this)));
    }

    @Override
    public final void refresh() {
        super.refresh();
        this.profileRepository.load(false, false);
    }

    @Override
    public final void updateProfile(final String str, final String str2, final String str3, final String str4, final String str5, final Gender gender, final String str6, final String str7, final String str8) {
        final StringBuilder sb;
        final Profile profile = new Profile();
        if (str2 != null) {
            profile.setGivenName(str2);
        }
        if (str3 != null) {
            profile.setFamilyName(str3);
        }
        if (str4 != null) {
            profile.setUserName(str4);
        }
        if (str5 != null) {
            // An empty string is kept as an empty birth date, so the date is cleared without any
            // parsing. Any other value is parsed by Joda's DateTime in ISO form, e.g. 1990-05-17,
            // and re-formatted with the pattern yyyy-MM-dd. Unparseable text throws before
            // anything is sent.
            if (str5.length() == 0) {
                sb = new StringBuilder();
                sb.append("");
            }
            else {
                sb = new StringBuilder();
                sb.append(dateFormatter.format("yyyy-MM-dd", new DateTime(str5)).toString());

            }
            profile.setBirthDate(sb.toString());
        }
        if (gender != null) {
            profile.setGender(gender);
        }
        if (str6 != null) {
            profile.setMobilePhoneNumber(str6);
        }
        if (str7 != null) {
            profile.setFixedPhoneNumber(str7);
        }
        if (str8 != null) {
            profile.setEmail(str8);
        }
        this.mCompositeDisposable.add(this.profileRepository.update(str, profile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((ManageProfileContract.ManageProfileView) this.mPresenter).getUpdateResultStream()).subscribe((Consumer<Boolean>) new ProfileUpdateObserver(this, profile)));
    }
}
