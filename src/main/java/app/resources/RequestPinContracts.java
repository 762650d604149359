/*
 * Contracts for the step that requests a PIN for a service. The interactor either requests a PIN
 * for a service and input or validates a service id. The router opens the request-PIN route with a
 * validity flag. The view exposes its form builder, input, service type, validity and keyboard
 * setting, and accepts a text watcher.
 */
package app.resources;

import android.text.TextWatcher;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

public final class RequestPinContracts {
    
    public interface RequestPinInteractor extends Interactor<RequestPinPresenterInterface> {
        void requestPin(ConnectService connectService, String input);
        void validateServiceId(String input);
    }

    public interface RequestPinRouter extends BaseCmdFactory {
        void openRequestPin(ConnectService connectService, boolean input);
    }

    public interface RequestPinView extends BaseView2<RequestPinPresenterInterface> {
        void addTextWatcher(TextWatcher textWatcher);
        Countdown getFormFieldBuilder();
        ConnectService getConnectService();
        FormInput getFormInput();
        boolean isInputValid();
        void setKeyboardType(KeyboardType keyboardType);
    }
}
