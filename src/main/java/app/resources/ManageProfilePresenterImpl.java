/*
 * Drives the profile-editing screen. onCreate asks the updater to init. When the updater reports a
 * loaded profile, three input fields and a disabled save button are built, and save checks the
 * fields before it hands the trimmed values to the updater. The loading flag set by showLoading is
 * cleared by showProfile or showLoadError. The updater reports the save through showUpdateResult,
 * which ends the button's progress and then either closes the screen with a toast or shows an
 * error. Both streams given to the updater are built the same way: on the io scheduler, closing
 * the host on a network error.
 */
package app.resources;

import android.util.Patterns;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.schedulers.Schedulers;

/**
 * The manage-profile screen: shows the signed-in user's name and e-mail address in fields, and
 * sends the changes on save, refusing an empty name field or an e-mail address that is not one.
 * The save is done with the updater (ManageProfilePresenter), which reports its result here.
 */
public final class ManageProfilePresenterImpl
        extends BasePresenter<ManageProfileContract.ManageProfileScreen, Void, ManageProfileContract.ProfileUpdater>
        implements ManageProfileContract.ManageProfileView {
    /**
     * These ids are passed to showInputField and to showMessage, so that a message can be aimed at
     * one field; EMAIL_ID carries the invalid-address message.
     */
    public static final int GIVEN_NAME_ID = 1;
    public static final int FAMILY_NAME_ID = 2;
    public static final int EMAIL_ID = 3;

    private final LanguageService languageService;
    private Profile profile;
    private boolean loading;
    private Countdown givenName;
    private Countdown familyName;
    private Countdown email;

    public ManageProfilePresenterImpl(ManageProfileContract.ManageProfileScreen view,
                                      ManageProfileContract.ProfileUpdater updater, LanguageService languageService) {
        // There is no router here, which is why the middle type argument is Void.
        super(view, null, updater);
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.init();
    }

    @Override
    public void showLoading() {
        loading = true;
        mView.showProgress();
    }

    @Override
    public void showLoadError() {
        loading = false;
        mView.showErrorMessage(text(R.string.err_generic));
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void showProfile(Profile profile) {
        loading = false;
        this.profile = profile;
        boolean editable = mView.isEditable();
        givenName = mView.showInputField(true, text(R.string.manage_profile_name_section),
                text(R.string.manage_profile_given_name), profile.getFirstName(), editable, GIVEN_NAME_ID);
        familyName = mView.showInputField(false, null, text(R.string.manage_profile_family_name),
                profile.getLastName(), editable, FAMILY_NAME_ID);
        email = mView.showInputField(true, text(R.string.manage_profile_contact_section),
                text(R.string.manage_profile_email), profile.getEmail(), editable, EMAIL_ID);
        FormInput save = mView.getBottomSheet();
        save.setEnabled(false);
        save.setOnClickListener(v -> save());
    }

    /**
     * Sends the changed fields; a name field left empty or an e-mail address that is not one is
     * marked at its field and nothing is sent.
     */
    void save() {
        mView.hideKeyboard();
        // The non-short-circuit & runs required on every field, so each one has its error set or
        // cleared. With &&, a blank given name would leave the other fields' earlier errors on
        // screen.
        boolean valid = required(givenName) & required(familyName) & required(email);
        String address = email.getValue().trim();
        // An empty address has already been marked by required, so the pattern is checked only for
        // an address that is not empty.
        if (!address.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            mView.showMessage(EMAIL_ID, text(R.string.manage_profile_invalid_email));
            valid = false;
        }
        if (!valid) {
            return;
        }
        mView.getBottomSheet().setLoading(true);
        // Only the names and a changed e-mail are sent. The five nulls, and an address equal to
        // the stored one, go as null. For example, a field whose trimmed text matches the
        // profile's e-mail sends null.
        mInteractor.updateProfile(profile.getId(), givenName.getValue().trim(), familyName.getValue().trim(), null,
                null, null, null, null, address.equals(profile.getEmail()) ? null : address);
    }

    private boolean required(Countdown field) {
        boolean filled = !field.getValue().trim().isEmpty();
        field.setError(filled ? null : text(R.string.manage_profile_required));
        return filled;
    }

    @Override
    public void showUpdateResult(boolean successful, Profile profile) {
        mView.getBottomSheet().setLoading(false);
        if (successful) {
            mView.showToast(languageService.getString(R.string.manage_profile_saved));
            mView.finish();
        } else {
            mView.showErrorMessage(text(R.string.manage_profile_save_failed));
        }
    }

    @Override
    public ConsentStream<StreamData<Profile>> getProfileStream() {
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), new Action.CloseHost());
    }

    @Override
    public ConsentStream<Boolean> getUpdateResultStream() {
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), new Action.CloseHost());
    }

    private CharSequence text(int id) {
        return languageService.getText(id);
    }
}
