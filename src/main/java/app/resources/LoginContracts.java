/*
 * Groups the interfaces of the login-method feature. They are a provider of per-method
 * availability flags and purchase-link data, a view with one click callback per login method, and
 * a presenter contract that exposes a stream of login actions plus navigation handlers. The last
 * is a form view that the presenter drives for visibility, progress, enabled state, the method
 * list and retry.
 */
package app.resources;

import java.util.List;

import io.reactivex.Observable;

public final class  LoginContracts {


    /**
     * Availability flags come as Observables, while the two purchase-link queries answer
     * synchronously.
     */
    public interface LoginMethodsProvider extends ProviderBase<LoginView> {





        Observable<Boolean> isEmailOtpEnabled();

        Observable<Boolean> isUsernameEnabled();

        Observable<Boolean> isFacebookEnabled();

        Observable<Boolean> isSmsOtpEnabled();

        Observable<Boolean> isAutomaticAuthenticationEnabled();

        Observable<Boolean> isImsiEnabled();

        /**
         * Reports whether a purchase link exists; getPurchaseCtaLink returns the link itself.
         */
        boolean isPurchaseCtaLinkAvailable();

        String getPurchaseCtaLink();
    }

    public interface LoginView extends BaseView {
        void onUsernameLoginClicked();

        void onEmailLoginClicked();

        void onFacebookLoginClicked();

        void onSmsLoginClicked();

        void onImsiLoginClicked();
    }

    public interface LoginPresenterContract extends BaseCmdFactory {
        Observable<LoginAction> loginActions();

        void onForgotPasswordClicked();

        void onBackClicked();

        void onRegisterClicked();

        void onSupportClicked();
    }

    public interface LoginFormView extends BaseView2<LoginView> {
        boolean isVisible();

        void finish();

        void showLoginMethods(List<LoginMethodItem> loginMethodItems);

        void setProgressVisible(boolean visible);

        boolean isProgressVisible();

        void setEnabled(boolean enabled);

        boolean hasLoginMethods();

        void showRetry();
    }
}
