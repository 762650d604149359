package app.resources;

/**
 * Contract of the error screen shown when the CMS auth settings carry no RSA public key, without
 * which the app cannot send a password.
 */
public final class NoPublicKeyErrorContract {

    private NoPublicKeyErrorContract() {
    }

    public interface View extends BaseView2<Presenter> {
        void finish();
    }

    public interface Presenter extends BaseView {

        /**
         * Tries the sign-in again, with the settings the app has by then.
         */
        void onRetryClicked();

        void onCloseClicked();
    }

    public interface Router extends BaseCmdFactory {

        void openLanding();

        /**
         * Closes the app's screens.
         */
        void closeApp();
    }
}
