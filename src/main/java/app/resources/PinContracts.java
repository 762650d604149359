/*
 * Contracts for the PIN entry step. PinInputListener takes the entered PIN and is implemented by
 * BasePinPresenter and its subclasses. PinPresenter is the callback side those presenters reach
 * through mPresenter: it supplies the validation and check transformers and handles progress,
 * title, navigation and discovery results. PinRouter opens the next screens, and PinView is what
 * ConnectServiceFormPresenter reads input and settings from.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public final class PinContracts {
    
    public interface PinInputListener extends OtpContract.OtpPresenterInterface<PinPresenter> {
        void submitPin(String pin);
    }

    public interface PinPresenter extends OtpContract.OtpView {
        ConsentStream<Boolean> getPinValidation();

        void showTitle();

        void showDiscoveryResult(DiscoverServicesResponse discoverServicesResponse);

        void hideProgress();

        ConsentStream<Boolean> getPinCheckResult();

        void navigateNext();

        void handleBack();
    }

    public interface PinRouter extends BaseCmdFactory {
        void navigateToService(String id);

        /**
         * The first list holds added services and the second those not added, in the order
         * ConnectServiceFormPresenter passes them.
         */
        void showAssetResults(List<IManageableAsset> list, List<IManageableAsset> list2);
    }

    public interface PinView extends OtpContract.OtpInputView<PinPresenter> {
        void setTitle(CharSequence charSequence);

        ConnectService getConnectService();

        String getEnteredValue();

        Countdown getFormFieldBuilder();

        FormInput getPinField();

        void hideKeyboard();

        void setKeyboardType(KeyboardType keyboardType);

        void showFieldDetails(CharSequence charSequence, String value, String name);

        void finish();
    }
}
