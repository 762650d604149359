package app.resources;

import java.util.List;

/**
 * Contract of the login method selector, shown as a fragment on the auth landing and as an
 * activity inside the connect-service flow: the screen lists the sign-in methods the CMS auth
 * settings enable, and the presenter answers its buttons and the outcome of a Facebook sign-in.
 */
public final class LoginMethodSelectorContract {

    private LoginMethodSelectorContract() {
    }

    /**
     * What the selector screens call on their presenter.
     */
    public interface LoginView extends BaseView {

        /**
         * Facebook signed the user in; the app sign-in with that account follows.
         */
        void onLoginSuccess();

        /**
         * Facebook could not sign the user in.
         */
        void onLoginError();

        void onRegisterClicked();

        void onPurchaseClicked();

        void onGreenfieldClicked();
    }

    /**
     * A selector screen, as its presenter sees it.
     */
    public interface LoginFormView extends BaseView2<LoginView> {

        void setLoginMethods(List<LoginMethodItem> loginMethods);

        /**
         * True when the screen was opened to sign the user in automatically when the settings
         * allow it (after a logout, for example).
         */
        boolean isAutoLogin();

        /**
         * True inside the connect-service flow, where the sign-in discovers the services of the
         * account instead of opening the app.
         */
        boolean isDiscoverServices();

        boolean isAddNewServiceWithReturnFlow();

        void showPurchaseContainer();

        void setRegisterButtonVisible(boolean visible);

        void setGreenfieldVisible(boolean visible);

        void finish();
    }

    /**
     * Where the selector leads.
     */
    public interface Router extends BaseCmdFactory {

        /**
         * The user name (or e-mail) and password form.
         */
        void openLoginForm(boolean discoverServices, boolean addNewServiceWithReturnFlow);

        /**
         * The one-time PIN sign-in, the PIN sent by e-mail or by SMS.
         */
        void openOtpLogin(boolean email);

        /**
         * The sign-in by the mobile network (header enrichment, IMSI or IP mapping).
         */
        void openAutomaticLogin(boolean imsi);

        /**
         * Starts the Facebook sign-in; its result comes back to the screen.
         */
        void startFacebookLogin();

        /**
         * The app sign-in with the account Facebook signed in.
         */
        void openSocialLogin();

        void openRegistration();

        void openGreenfield();

        void openPurchase(String url);

        void showLoginError();
    }
}
