/*
 * Sets up the OTP request form for SMS or e-mail from the view's delivery channel and flow type,
 * then on submit validates the entered value and hands a new Pin to the OTP interactor. The
 * interactor reports back through the OtpView methods: loading, a created PIN that leads to the
 * enter-pin screen, or an error that re-enables submit. mForm is built in onCreate; the error
 * callbacks check it for null before enabling submit.
 */
package app.resources;

import android.util.Patterns;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IPatternValidator;
import com.meldalio.oneapp.core.data.entity.Pin;

/**
 * Requests a one-time PIN for the phone number (SMS) or e-mail address entered on the form. The
 * request goes through the OTP interactor: a created PIN is kept with its nonce and the enter-pin
 * screen opens.
 */
public final class RequestOtpPresenter
        extends BaseRequestPinPresenter<RequestOtpContract.View, RequestOtpContract.Router, OtpPresenter<OtpContract.OtpView>>
        implements RequestOtpContract.Presenter {

    private final IAuthSettings authSettings;

    public RequestOtpPresenter(RequestOtpContract.View view, RequestOtpContract.Router router,
                               OtpPresenter<OtpContract.OtpView> interactor, LanguageService languageService,
                               NameFormatter nameFormatter, AppEnvironment appConfig, IAuthSettings authSettings) {
        super(view, router, interactor, languageService, nameFormatter, appConfig);
        this.authSettings = authSettings;
    }

    /**
     * Any channel other than EMAIL, null included, counts as SMS.
     */
    private boolean isSms() {
        return mView.getDeliveryChannel() != PinOptions.DeliveryChannel.EMAIL;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the title depends on the flow type; every other text follows the channel.
        boolean registration = mView.getPinFlowType() == PinOptions.PinFlowType.REGISTRATION;
        mView.setTitle(stringProvider.getString(registration ? R.string.auth_otp_request_title_registration : R.string.auth_otp_request_title_login));
        Countdown field = mView.getServiceIdField();
        if (isSms()) {
            mView.setDescription(stringProvider.getString(R.string.auth_otp_request_description_sms));
            mView.setServiceIdLabel(stringProvider.getString(R.string.auth_otp_request_phone_label));
            // The field gets only the required rule; the format of the number or address is
            // checked in submitServiceId.
            field.setRules(RuleSet.create(StringRules.REQUIRED, stringProvider.getString(AuthResources.Strings.mobileNumberRequiredError)));
            // Only the phone field gets the formatter's text watcher.
            mView.addTextWatcher(nameFormatter.getTextWatcher());
        } else {
            mView.setDescription(stringProvider.getString(R.string.auth_otp_request_description_email));
            mView.setServiceIdLabel(stringProvider.getString(R.string.auth_otp_request_email_label));
            field.setRules(RuleSet.create(StringRules.REQUIRED, stringProvider.getString(AuthResources.Strings.fieldRequiredError)));
        }
        mForm = FormValidator.builder().countdown(field).input(mView.getSubmitInput());
        refreshView();
    }

    /**
     * The entered value is checked (an MSISDN, or an e-mail address) and kept as the service id of
     * a new Pin, which the interactor sends.
     */
    @Override
    public void submitServiceId() {
        String value = mView.getServiceIdField().getValue().trim();
        Pin pin;
        if (isSms()) {
            // The formatted number is stripped of whitespace, parentheses and hyphens; e.g. a
            // formatted "+49 (30) 123-456" becomes "+4930123456".
            String msisdn = nameFormatter.format(value).replaceAll("[\\s()-]", "");
            if (!isValidPhoneNumber(msisdn)) {
                onServiceIdInvalid();
                return;
            }
            pin = new Pin(Pin.Context.SERVICE, Pin.ServiceType.PHONE_NUMBER, null);
            pin.setServiceId(msisdn);
        } else {
            // The trimmed address is checked against the platform's e-mail pattern.
            if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                // This path re-enables submit and shows the error inline, with the same message
                // onServiceIdInvalid gives for e-mail.
                mForm.enableSubmit();
                mView.showServiceIdError(stringProvider.getString(R.string.auth_otp_request_email_invalid_error));
                return;
            }
            pin = new Pin(Pin.Context.SERVICE, Pin.ServiceType.ACCOUNT, null);
            pin.setServiceId(value);
        }
        // The interactor reads the pin from its field, so it is set before requestOtp sends it.
        mInteractor.pin = pin;
        mInteractor.requestOtp();
    }

    private boolean isValidPhoneNumber(String number) {
        // Base check first: an optional leading plus and 6 to 15 digits; e.g. "+4930123456" has 10
        // digits and passes, "12345" has 5 and fails.
        if (!number.matches("\\+?\\d{6,15}")) {
            return false;
        }
        IPatternValidator validator = authSettings != null ? authSettings.getPhoneNumberValidator() : null;
        // When the CMS pattern is enabled and present it must match as well; without it the base
        // check alone decides.
        if (validator != null && validator.isEnable() && validator.getPattern() != null) {
            return validator.getPattern().matcher(number).matches();
        }
        return true;
    }

    /**
     * The PIN was sent: the form is released and the enter-pin screen opens.
     */
    @Override
    public void onNavigateBack() {
        // The base handling runs before the router opens the enter-pin screen for the same flow
        // type and channel.
        super.onNavigateBack();
        mRouter.openEnterPin(mView.getPinFlowType(), mView.getDeliveryChannel());
    }

    @Override
    public void onServiceIdInvalid() {
        if (mForm != null) {
            mForm.enableSubmit();
        }
        mView.showServiceIdError(stringProvider.getString(isSms()
                ? AuthResources.Strings.mobileNumberInvalidError : R.string.auth_otp_request_email_invalid_error));
    }

    // OtpView: results of the OTP interactor

    @Override
    public void showPinCreated() {
        // Progress is hidden before the screen is left.
        mView.setProgressVisible(false);
        onNavigateBack();
    }

    @Override
    public void clearPin() {
        mView.clearServiceId();
    }

    @Override
    public void showError() {
        mView.setProgressVisible(false);
        if (mForm != null) {
            mForm.enableSubmit();
        }
        // A failed request shows a generic error on the field, not the invalid-value text.
        mView.showServiceIdError(stringProvider.getString(R.string.auth_otp_request_error));
    }

    @Override
    public void showLoading() {
        mView.setProgressVisible(true);
    }

    @Override
    public ResultTransformer<CreatePinResponse> createPinResult() {
        // Both result transformers switch the view's progress indicator around the interactor's
        // requests.
        return new ProgressTransformer<>(mView::setProgressVisible);
    }

    @Override
    public ResultTransformer<DiscoverServicesResponse> discoverServicesResult() {
        return new ProgressTransformer<>(mView::setProgressVisible);
    }
}
