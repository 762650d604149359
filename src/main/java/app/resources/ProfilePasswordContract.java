/*
 * Groups the password screen's four roles as nested interfaces: view, presenter, router and
 * interactor. The interactor runs password changes and profile reloads. The presenter receives
 * their outcomes and supplies the profiles stream. The router shows the deletable or selectable
 * pin lists, or goes back.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

public final class ProfilePasswordContract {

    public interface PasswordView extends BaseViewContract<PasswordPresenter> {
        Countdown getFormView();

        FormInput getInputView();

        void showError(CharSequence charSequence);

        void hideLoading();
    }

    public interface PasswordPresenter extends BaseView {
        void onCancel();

        void onClose();

        void onProfilesLoaded(AssetSource.AssetLists assetLists);

        void showError(Throwable th);

        /**
         * The interactor passes this stream to the asset source when it reloads the profiles.
         */
        ConsentStream<StreamData<AssetSource.AssetLists>> getProfilesStream();
    }

    public interface PasswordRouter extends BaseCmdFactory {
        void showSelectablePins(List<ServiceItem2> list);

        void goBack();

        void showDeletablePins(List<ServiceItem2> list);
    }

    public interface PasswordInteractor extends BaseInteractorContract<PasswordPresenter> {
        void changePassword(String password);

        void reloadProfiles();
    }
}
