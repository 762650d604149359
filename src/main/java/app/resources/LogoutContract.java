/*
 * Contract for the logout screen. The interactor performs the logout and the router opens the
 * landing screen. View2 exposes progress, the form input and the negative button. Presenter
 * receives the logout start, success and error callbacks, plus the PIN-dialog and PIN-protection
 * queries.
 */
package app.resources;

public final class LogoutContract {
    
    public interface LogoutInteractor extends Interactor<Presenter> {
        void performLogout();
    }

    public interface LogoutRouter extends BaseCmdFactory {
        void openLandingScreen();
    }

    
    public interface View2 extends BaseView2<Presenter> {
        void showProgress();

        FormInput getFormBuilder();

        void setNegativeButtonEnabled(boolean enabled);
    }

    public interface Presenter extends BaseView {
        void onLogoutStarted();

        void onLogoutSuccess();

        void onLogoutError(Throwable throwable);

        ConsentStream createPinDialog();

        boolean isPinProtectionEnabled2();
    }

}
