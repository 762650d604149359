/*
 * Groups the contracts for the one-time PIN screen. The view shows PIN creation, errors and
 * loading and supplies result transformers. The presenter requests an OTP, streams detected codes
 * and reports a service id. The input view controls the code field's text, visibility and state.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;

import io.reactivex.Observable;

public final class OtpContract {

    public interface OtpView extends BaseView {

        void showPinCreated();

        void clearPin();

        void showError();

        void showLoading();

        /**
         * OtpPresenter applies this transformer to the create-PIN Single before subscribing.
         */
        ResultTransformer<CreatePinResponse> createPinResult();

        ResultTransformer<DiscoverServicesResponse> discoverServicesResult();
    }

    public interface OtpPresenterInterface<P extends BaseView> extends RxPresenter<P> {

        Observable<String> observeOtpCodes();

        void requestOtp();

        String getServiceId();
    }

    /**
     * This interface is here for showing/hiding OTP code view.
     */
    public interface OtpInputView<P extends BaseView> extends ODSView<P> {

        void setText(String otpCode);

        void clear();

        void setVisible(boolean visible);

        boolean isValid();

        void setEnabled(Boolean value);
    }
}
