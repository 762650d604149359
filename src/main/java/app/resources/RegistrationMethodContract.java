package app.resources;

/**
 * Choice of how to register: by a PIN sent by SMS or by e-mail, as the CMS auth settings enable.
 */
public final class RegistrationMethodContract {

    private RegistrationMethodContract() {
    }

    public interface Presenter extends BaseView {
        void onSmsClicked();

        void onEmailClicked();
    }

    public interface View extends BaseView2<Presenter> {
        void setSmsVisible(boolean visible);

        void setEmailVisible(boolean visible);

        /**
         * Registration is switched off, or no method is enabled.
         */
        void showNoMethods(CharSequence message);
    }

    public interface Router extends BaseCmdFactory {
        void openSmsRegistration();

        void openEmailRegistration();
    }
}
