/*
 * Drives the PIN entry screen. onCreate sets the texts from the flow type and delivery channel,
 * builds the form validator and links its valid signal to submit, so onSubmitPin only validates
 * and sending happens through that link. The interactor reports back through the callback methods
 * below. Most of them call releaseForm to hide the progress and re-enable submitting before they
 * show an error or move on. onCreate must run before onSubmitPin, because mForm is built there.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of the enter-pin screens. The PIN interactor holds the pending Pin (service id and
 * nonce of the request): a PIN entered for login or registration is verified and signs the user
 * in, one entered for a service being connected discovers the services. Codes read from an SMS
 * fill the field.
 */
public final class EnterPinPresenterImpl
        extends BasePresenter<EnterPinContract.View, EnterPinContract.Router, PinEntryPresenter>
        implements EnterPinContract.Presenter {

    private final LanguageService stringProvider;
    private final NameFormatter nameFormatter;
    /**
     * Null until onCreate builds it; releaseForm checks for null, but onSubmitPin assumes onCreate
     * has already run.
     */
    private FormValidator mForm;

    public EnterPinPresenterImpl(EnterPinContract.View view, EnterPinContract.Router router,
                                 PinEntryPresenter interactor, LanguageService languageService,
                                 NameFormatter nameFormatter) {
        super(view, router, interactor);
        this.stringProvider = languageService;
        this.nameFormatter = nameFormatter;
    }

    /**
     * Any channel other than EMAIL, null included, counts as SMS, which picks the formatted
     * service id, the SMS channel text and the SMS code listener.
     */
    private boolean isSms() {
        return mView.getDeliveryChannel() != PinOptions.DeliveryChannel.EMAIL;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.init();
        // Only REGISTRATION gets the registration title; every other flow type, null included,
        // gets the login title.
        boolean registration = mView.getPinFlowType() == PinOptions.PinFlowType.REGISTRATION;
        mView.setTitle(stringProvider.getString(registration ? R.string.auth_otp_enter_title_registration : R.string.auth_otp_enter_title_login));
        mView.setSubtitle(stringProvider.getString(R.string.auth_otp_enter_subtitle));
        String serviceId = mInteractor.getServiceId();
        // For SMS the service id is passed through nameFormatter; an e-mail address is shown
        // unchanged.
        CharSequence shownId = isSms() ? nameFormatter.format(serviceId) : serviceId;
        String channel = stringProvider.getString(isSms() ? R.string.auth_otp_channel_sms : R.string.auth_otp_channel_email);
        mView.setMessage(shownId, channel, stringProvider.getString(R.string.auth_otp_enter_message, shownId, channel));
        mView.getPinFormBuilder().setRules(RuleSet.create(StringRules.REQUIRED, stringProvider.getString(R.string.auth_otp_enter_pin_required_error)));
        mForm = FormValidator.builder().countdown(mView.getPinFormBuilder()).input(mView.getPinForm());
        // This is the only place a PIN is sent: each valid result runs submit, and an invalid one
        // does nothing, so the form's own required-field error stays.
        mCompositeDisposable.add(mForm.observeValid().subscribe(valid -> {
            if (valid) {
                submit();
            }
        }));
        if (isSms()) {
            // SMS codes are moved onto the main thread before they fill the field; an error is
            // passed to Logger3.log and ends the listening.
            Disposable codes = mInteractor.observeOtpCodes().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mView::setText, Logger3::log);
            mCompositeDisposable.add(codes);
        }
        // A Pin whose request has not been sent yet (no nonce) is requested now.
        if (mInteractor.pin != null && mInteractor.pin.getNonce() == null) {
            mInteractor.requestOtp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyInteractor();
    }

    @Override
    public void onSubmitPin() {
        // Only starts validation; a valid result reaches submit through the subscription made in
        // onCreate.
        mForm.validate();
    }

    private void submit() {
        // Surrounding spaces are trimmed, so " 1234 " is sent as "1234".
        String code = mView.getPinFormBuilder().getValue().trim();
        // The connect-service flow logs in with the code; every other flow calls createPin.
        if (mView.isConnectServiceFlow()) {
            mInteractor.loginWithPin(code);
        } else {
            mInteractor.createPin(code);
        }
    }

    @Override
    public void onResendPin() {
        // The old code is cleared from the field before a new PIN is asked for.
        mView.clear();
        mInteractor.resetPin();
    }

    /**
     * Shared ending of the callbacks that finish a request: it hides the progress and re-enables
     * submitting, skipping the form if a callback arrives before onCreate.
     */
    private void releaseForm() {
        mView.setProgressVisible(false);
        if (mForm != null) {
            mForm.enableSubmit();
        }
    }

    // OtpView

    /**
     * A new PIN was sent after a resend.
     */
    @Override
    public void showPinCreated() {
        releaseForm();
        mView.setEnabled(Boolean.TRUE);
        mView.showInfo(stringProvider.getString(R.string.auth_otp_enter_resent));
    }

    @Override
    public void clearPin() {
        mView.clear();
    }

    @Override
    public void showError() {
        releaseForm();
        mView.showPinError(stringProvider.getString(R.string.auth_otp_request_error));
    }

    @Override
    public void showLoading() {
        mView.setProgressVisible(true);
    }

    @Override
    public ResultTransformer<CreatePinResponse> createPinResult() {
        // Progress follows the request both ways here, unlike observeAccessResult.
        return new ProgressTransformer<>(mView::setProgressVisible);
    }

    @Override
    public ResultTransformer<DiscoverServicesResponse> discoverServicesResult() {
        return new ProgressTransformer<>(mView::setProgressVisible);
    }

    // PinView

    /**
     * The verification keeps the progress shown; it ends with the result of the login.
     */
    @Override
    public ConsentStream<LoginResult> observeAccessResult() {
        // A false visibility is ignored, so the progress stays until a callback such as
        // showAuthResult or showLoginError calls releaseForm.
        return new ProgressTransformer<>(visible -> {
            if (visible) {
                mView.setProgressVisible(true);
            }
        });
    }

    @Override
    public void showAuthResult(AssetSource.AssetLists res) {
        releaseForm();
        // The form is released before leaving for home.
        mRouter.openHome();
    }

    /**
     * Failure side effect of a connect-service PIN: the form is released before the error shows.
     */
    @Override
    public void showDiscoveredServices() {
        releaseForm();
    }

    @Override
    public ConsentStream<StreamData<AssetSource.AssetLists>> observeServiceStream() {
        return new ProgressTransformer<>(null);
    }

    /**
     * The PIN was accepted; the progress stays while the profile is loaded.
     */
    @Override
    public void showProfileLoading() {
        // No releaseForm here; the progress must stay until the profile result arrives.
        mView.setProgressVisible(true);
    }

    @Override
    public void showProfilePin() {
        releaseForm();
        mRouter.openProfilePin();
    }

    @Override
    public void showAccessRestricted() {
        releaseForm();
    }

    @Override
    public void showPinError(String msg) {
        releaseForm();
        mView.showPinError(msg);
    }

    @Override
    public void showAccessRestrictedError() {
        releaseForm();
        // The restricted login gets the service id the PIN was sent to.
        mRouter.openAccessRestrictedLogin(mInteractor.getServiceId());
    }

    @Override
    public void showServices(DiscoverServicesResponse response) {
        releaseForm();
        mRouter.finishWithServices(response);
    }

    @Override
    public void showLoading2() {
        mView.setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        releaseForm();
    }

    @Override
    public void showLoginError() {
        releaseForm();
        // Releases the form so the user can correct the PIN and send it again.
        mView.showPinError(stringProvider.getString(R.string.auth_otp_enter_wrong_pin_error));
    }
}
