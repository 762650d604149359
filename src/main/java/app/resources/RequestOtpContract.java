package app.resources;

import android.text.TextWatcher;

/**
 * The screens where the user enters the phone number or e-mail address a one-time PIN is sent to,
 * for login, registration or connecting a service.
 */
public final class RequestOtpContract {

    private RequestOtpContract() {
    }

    /**
     * Presenter of the request screens; the view calls nothing on it besides its lifecycle, the
     * form submits through the submit button.
     */
    public interface Presenter extends BaseRequestPinContracts.BasePresenterInterface, OtpContract.OtpView {
    }

    public interface View extends BaseView2<Presenter>, BaseRequestPinContracts.ServiceIdView {
        PinOptions.DeliveryChannel getDeliveryChannel();

        PinOptions.PinFlowType getPinFlowType();

        /**
         * True on the connect-service screen: the entered PIN adds a service instead of signing
         * in.
         */
        boolean isConnectServiceFlow();

        /**
         * The field of the phone number or e-mail address.
         */
        Countdown getServiceIdField();

        FormInput getSubmitInput();

        void addTextWatcher(TextWatcher textWatcher);

        void setTitle(CharSequence title);

        void setDescription(CharSequence description);

        void setServiceIdLabel(CharSequence label);

        void setProgressVisible(boolean visible);

        void clearServiceId();
    }

    public interface Router extends BaseCmdFactory {
        /**
         * Opens the screen where the PIN sent to the service id is entered.
         */
        void openEnterPin(PinOptions.PinFlowType flowType, PinOptions.DeliveryChannel channel);
    }
}
