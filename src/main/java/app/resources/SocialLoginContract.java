package app.resources;

import android.net.Uri;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

/**
 * Contract of the social login confirmation: after Facebook signed the user in, the screen shows
 * the Facebook profile and signs in to the app with that account.
 */
public final class SocialLoginContract {

    private SocialLoginContract() {
    }

    public interface View extends BaseView2<Presenter> {

        /**
         * Shows the Facebook profile: its picture (null without one), name and description.
         */
        void showProfile(Uri image, String name, String description);
    }

    public interface Presenter extends BaseView {

        /**
         * The composer of the app sign-in request.
         */
        ConsentStream<LoginResult> createLoginTask();

        /**
         * The composer that opens the legacy app message for the error codes that have one.
         */
        ConsentStream<LoginResult> createErrorTask();

        /**
         * The composer of the loading of the profile's services after the sign-in.
         */
        ConsentStream<StreamData<AssetSource.AssetLists>> createDataTask();

        /**
         * Shows the loading dialog and starts the app sign-in with the Facebook account.
         */
        void subscribeToLoginEvents();

        void onBack();

        void onSocialLoginClick();

        /**
         * The sign-in succeeded and the services of the profile are loaded.
         */
        void onCredentialsReceived(AssetSource.AssetLists lists);

        void onCloseClick();

        void onLoginFailed(String message);

        void onFormReset();

        /**
         * The text the app shows for a failed request; null for failures without one.
         */
        String getErrorMessage(Throwable throwable);
    }

    public interface Interactor extends app.resources.Interactor<Presenter> {

        /**
         * Signs in to the app with the Facebook account signed in on the device.
         */
        void login();

        /**
         * The address of the Facebook profile picture in the given size; null without a profile.
         */
        Uri getProfileImage(int width, int height);

        String getProfileName();

        String getProfileDescription();

        /**
         * True when the signed-in profile still lacks credentials of its own.
         */
        boolean isProfileIncomplete();
    }

    public interface Router extends BaseCmdFactory {

        void openPrimarySheet(List<ServiceItem2> items);

        void openAlternateSheet(List<ServiceItem2> items);

        /**
         * The auth landing, to sign in another way.
         */
        void openLandingScreen();

        /**
         * The registration.
         */
        void openStartScreen();

        void dismissLoadingDialog();

        /**
         * The app's home.
         */
        void startLanding();

        void finishWithErrorScreen();

        void openOtherScreen();

        void openProfileScreen();

        ActionDialog showLoadingDialog();

        ActionDialog showErrorDialog();
    }
}
