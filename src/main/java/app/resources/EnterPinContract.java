package app.resources;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;

/**
 * The screens where the one-time PIN sent by SMS or e-mail is entered: for login and registration
 * it signs the user in, for a service being connected it adds the service to the profile.
 */
public final class EnterPinContract {

    private EnterPinContract() {
    }

    /**
     * What the enter-pin views call on their presenter besides the PinView callbacks.
     */
    public interface Presenter extends PinEntryContract.PinView {
        /**
         * Submits the PIN in the field.
         */
        void onSubmitPin();

        /**
         * Sends a new PIN to the same service id.
         */
        void onResendPin();
    }

    public interface View extends PinEntryContract.PinSetupView {
        /**
         * True on the connect-service screens: the PIN adds a service instead of signing in.
         */
        boolean isConnectServiceFlow();

        void setProgressVisible(boolean visible);

        void showPinError(CharSequence message);

        void showInfo(CharSequence message);
    }

    public interface Router extends BaseCmdFactory {
        /**
         * The user is signed in: the home screen replaces the auth screens.
         */
        void openHome();

        /**
         * The profile is protected by a profile PIN, which is entered next.
         */
        void openProfilePin();

        /**
         * The account has restricted access: the login form opens in its restricted mode.
         */
        void openAccessRestrictedLogin(String serviceId);

        /**
         * The service PIN was accepted: the connect-service flow gets the discovered services.
         */
        void finishWithServices(DiscoverServicesResponse response);
    }
}
