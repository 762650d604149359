/*
 * Groups the login flow's view contracts as nested interfaces inside a final holder class.
 * LoginView is the operation side, and LoginInteractor implements it. LoginInteractor reports back
 * through a ServiceConnectView, which offers plain show and navigate callbacks plus ConsentStream
 * getters; the interactor applies those getters as RxJava SingleTransformers around its login and
 * discovery calls. LoginScreenView exposes the form's fields and switches, and AssetListView
 * covers navigation after a login.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class AuthContracts {
    /**
     * Where the login form leads: the screens after a login, the services it found, and back.
     */
    public interface AssetListView extends BaseCmdFactory {
        void navigateBack();

        void exit();

        void navigateNext();

        void openAccessPin();

        void showRemovedServices(List<ServiceItem2> removed);

        void navigateHome();

        void showServices(List<ServiceItem2> services);

        void showServiceChanges(List<IManageableAsset> added, List<IManageableAsset> removed);

        void openDashboard(boolean returnFlow);

        void openLoginScreen(String username);
    }

    /**
     * LoginInteractor implements this; its submit methods return at once and report their outcome
     * later through the ServiceConnectView.
     */
    public interface LoginView extends ContractView<ServiceConnectView> {
        boolean isForgottenPasswordShown();

        boolean isSetMissingPasswordEnabled2();

        void showPasswordReset();

        /**
         * Authenticates and reports the discovered services; in LoginInteractor the checked crypto
         * exceptions can only come from encrypting the password, which happens before any request
         * is made.
         */
        void submitLogin(String username, String password) throws
                IllegalBlockSizeException,
                InvalidKeyException,
                BadPaddingException,
                NoSuchAlgorithmException,
                NoSuchPaddingException;

        void setRememberMe(Boolean logResult);

        /**
         * Runs the full login and then the asset load; NullPointerException is declared because
         * LoginInteractor requires a password encryptor here.
         */
        void submitCredentials(String username, String password) throws
                IllegalBlockSizeException,
                InvalidKeyException,
                BadPaddingException,
                NoSuchAlgorithmException,
                NoSuchPaddingException,
                NullPointerException;

        boolean isLoginEnabled();

        boolean isAutoLoginAllowed();
    }

    public interface LoginScreenView extends BaseView2<ServiceConnectView> {

        boolean isAccessRestricted();

        void finish();

        Countdown getEmailField();

        Countdown getPasswordField();

        boolean isEnabled();

        FormInput getActionBarView();

        void setUserName(String userName);

        void setEnabled(boolean enabled);

        boolean hasFocus();

        void setChecked(Boolean isChecked);

        void setMessage(CharSequence message);

        void setForgotCredentialsVisible(boolean visible);

        String getText();

        void setProgressVisible(boolean visible);

    }

    public interface ServiceConnectView extends BaseView {
        void showLoginScreen();

        /**
         * LoginInteractor casts each ConsentStream it gets from these getters to SingleTransformer
         * and checks it with requireNonNull, so each must be non-null and implement that
         * interface.
         */
        ConsentStream<DiscoverServicesResponse> discoverServicesObservable();

        /**
         * Unlike the other streams, this one is passed to AssetSource.loadAssets after a
         * successful login rather than used as a transformer.
         */
        ConsentStream<StreamData<AssetSource.AssetLists>> loginResultObservable();

        ConsentStream<LoginResult> loginObservable();

        void showError(String message);

        void openRegistration();

        ConsentStream<LoginResult> registrationObservable();

        /**
         * LoginInteractor passes a stored account's two strings here, or two empty strings when
         * loading the accounts fails.
         */
        void showCredentialError(String username, String password);

        void showSuccess();

        /**
         * Called from LoginInteractor's main-thread mapper just before the asset load starts.
         */
        void startServiceDiscovery();

        void showDiscoveredServices(DiscoverServicesResponse response);

        void showLoginResult(AssetSource.AssetLists result);

        ConsentStream<LoginResult> serviceObservable();

        void setLoadingState(Boolean isLoading);

        void showNotice(String message);

        boolean isServiceConnected();

        void showAccessPin();

        void goBack();

        ConsentStream<DiscoverServicesResponse> discoverServicesResult();

        void showCompletion();
    }
}
