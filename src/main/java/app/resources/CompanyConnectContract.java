package app.resources;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

import io.reactivex.Single;

/**
 * Contract of connecting a company's services: by the company's tax number (PIT), confirmed with
 * a PIN sent to the company's contact, or by the username and password of the company's account.
 */
public final class CompanyConnectContract {

    private CompanyConnectContract() {
    }

    public interface View extends BaseView2<Presenter> {
        IConnectServiceSettings.CompanyMethod getMethod();

        /**
         * The tax number (PIT) or the username.
         */
        Countdown getIdentifierField();

        /**
         * The PIN sent for the tax number, or the password.
         */
        Countdown getSecretField();

        FormInput getSubmitButton();

        /**
         * Shows the PIN field once a PIN was sent for the tax number.
         */
        void showPinStep();

        void showError(CharSequence message);
    }

    public interface Presenter extends BaseView {
    }

    public interface Interactor extends app.resources.Interactor<Presenter> {
        /**
         * Sends a PIN to the contact of the company with the tax number.
         */
        Single<CreatePinResponse> requestCompanyPin(String pit);

        /**
         * Connects the company's services with the PIN that was sent.
         */
        Single<DiscoverServicesResponse> connectWithPin(String pin);

        /**
         * Connects the services of the company's account.
         */
        Single<DiscoverServicesResponse> connectWithAccount(String username, String password);
    }

    public interface Router extends BaseCmdFactory {
        /**
         * The services that were connected, and those that could not be.
         */
        void showResult(List<IManageableAsset> added, List<IManageableAsset> failed);

        /**
         * No service could be connected.
         */
        void showFailure(String message);
    }
}
