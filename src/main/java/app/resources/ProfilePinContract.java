package app.resources;

import android.view.View;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.Completable;

/**
 * The profile access PIN screen: a PIN of four characters is set as soon as it is valid, and the
 * PIN can be removed where the global settings allow it.
 */
public final class ProfilePinContract {

    private ProfilePinContract() {
    }

    /**
     * What the screen calls on its presenter.
     */
    public interface Presenter extends BaseView {
        /**
         * Whether the button that removes the PIN is shown.
         */
        boolean isResetEnabled();

        /**
         * The user confirmed the removal of the PIN.
         */
        void confirm();
    }

    /**
     * What the interactor reports to the presenter.
     */
    public interface PinPresenter extends Presenter {
        void hideLoading();

        /**
         * The PIN was removed.
         */
        void onClose();

        /**
         * The PIN was changed.
         */
        void onCancel();

        void showError(Throwable throwable);

        /**
         * Wraps the removal request.
         */
        ConsentStream<Completable> getTransformer();

        /**
         * Wraps the reload of the profiles.
         */
        ConsentStream<StreamData<AssetSource.AssetLists>> getProfilesStream();

        void onProfilesLoaded(AssetSource.AssetLists profiles);
    }

    public interface ViewContract extends BaseView2<Presenter> {
        View getIllustrationView();

        /**
         * The PIN field.
         */
        Countdown getFormView();

        FormInput getSubmitButton();

        /**
         * Limits the PIN field to four characters.
         */
        void resetMaxPinLength();

        void showError(CharSequence message);

        void showLoading(boolean loading);
    }

    public interface PinRouter extends BaseCmdFactory {
        void showDeletablePins(List<ServiceItem2> services);

        void showSelectablePins(List<ServiceItem2> services);

        void openNextScreen();
    }

    public interface PinInteractor extends Interactor<PinPresenter> {
        void changePin(String pin);

        void deletePin();

        void reloadProfiles();
    }
}
