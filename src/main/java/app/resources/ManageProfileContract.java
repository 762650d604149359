/*
 * Defines the contracts of the profile-management screen. The view shows load and update states
 * and supplies the stream transformers the presenter composes into its chains. The updater submits
 * edits. The form screen builds input fields, pickers, dialogs and buttons, each under an id. The
 * validator checks field values.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.List;

import org.joda.time.DateTime;

public final class ManageProfileContract {

    /**
     * Implemented by the view side; ManageProfilePresenter reaches it through mPresenter and calls
     * these methods on the main thread, after its observeOn.
     */
    public interface ManageProfileView extends BaseView {
        void showProfile(Profile profile);

        void showLoading();

        /**
         * The profile could not be loaded.
         */
        void showLoadError();

        boolean isLoading();

        /**
         * Receives the profile that was sent together with the outcome, not a profile read back
         * from the store.
         */
        void showUpdateResult(boolean successful, Profile profile);

        /**
         * Passed to compose() on the profile load chain, so the view's transformer is applied to
         * the load stream before ProfileLoadObserver receives its items.
         */
        ConsentStream<StreamData<Profile>> getProfileStream();

        ConsentStream<Boolean> getUpdateResultStream();

    }

    public interface ProfileUpdater extends BaseUpdater<ManageProfileView> {
        /**
         * A null argument leaves that field unset in the submitted profile, while an empty
         * dateOfBirth clears the birth date instead.
         */
        void updateProfile(String profileId, String givenName, String familyName, String userName, String dateOfBirth,
                           Gender gender, String mobilePhoneNumber, String fixedPhoneNumber, String email);
    }

    public interface ManageProfileScreen extends BaseView2<ManageProfileView> {

        Boolean isChanged();

        void finish();

        void showErrorMessage(CharSequence message);

        void showProgress();

        void showToast(String message);

        String getEmailAddress();

        void hideKeyboard();

        Countdown showInputField(boolean showContainer, CharSequence containerLabel,
                                 CharSequence inputLabel, String inputValue,
                                 boolean isInputEnabled, int inputId);

        Validatable<DateTime> showDatePicker(boolean showContainer, CharSequence containerLabel,
                                             DateTime dateValue, int dateId);

        Validatable<Object> showSelectionDialog(boolean showContainer, CharSequence containerLabel,
                                                List<Pair<?, String>> itemList, int itemId,
                                                CharSequence positiveText, CharSequence negativeText,
                                                boolean isUserSelectionForced, int dialogId);

        void showActionButton(boolean showContainer, CharSequence containerLabel,
                              View.OnClickListener listener, int listenerId);

        void showMessage(int id, CharSequence message);

        void showResult(Validatable validatable, boolean success, String message);

        void openFullBottomSheetFragment(BaseMvpFragment<?> baseMvpFragment);

        Boolean isEditable();

        FormInput getBottomSheet();
    }

    public interface ProfileFieldValidator extends BaseCmdFactory {
        BaseMvpFragment validateInput(String fieldValue, boolean skipMessage);

        BaseMvpFragment validateEmailAddress(String email);

        BaseMvpFragment validatePhoneNumber(String phoneNumber);
    }
}
