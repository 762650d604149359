package app.resources;

/**
 * Contract of the auth landing, the host of the sign-in screens: it opens the screen its intent
 * asks for (a deep link names a sign-in method or the registration) or the login method selector.
 */
public final class AuthLandingContract {

    private AuthLandingContract() {
    }

    public interface View extends BaseView2<Presenter> {

        /**
         * True when the intent carries the boolean extra.
         */
        boolean hasFlag(String extra);

        /**
         * True when no sign-in screen is shown yet, so the landing has to pick one.
         */
        boolean isEmpty();

        void finish();
    }

    public interface Presenter extends BaseView {
    }

    public interface Router extends BaseCmdFactory {

        void openLoginMethodSelector(boolean autoLogin);

        void openLoginForm();

        void openOtpLogin(boolean email);

        void openRegistration();

        void openNoPublicKeyError();
    }
}
