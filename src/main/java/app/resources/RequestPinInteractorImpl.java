package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IPatternValidator;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.core.data.entity.Pin;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests the PIN of a service that is being connected (POST servicePin/): the entered service id
 * is kept as the pending Pin in AuthPreferences, with the nonce the server answers.
 */
public final class RequestPinInteractorImpl extends BaseInteractor<RequestPinPresenterInterface>
        implements RequestPinContracts.RequestPinInteractor {

    private final AuthPreferences pinStore;
    private final IAuthSettings authSettings;
    private final AuthPresenter authPresenter;

    public RequestPinInteractorImpl(AuthPreferences pinStore, IAuthSettings authSettings, AuthPresenter authPresenter) {
        this.pinStore = pinStore;
        this.authSettings = authSettings;
        this.authPresenter = authPresenter;
    }

    /**
     * A mobile number is identified by its phone number, every other service by its account
     * identifier. Spaces of the display form are not sent. A mobile number moves the flow on once
     * its PIN was sent; a refused request is reported as an invalid service id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void requestPin(ConnectService connectService, String input) {
        Pin.ServiceType serviceType = ConnectService.MOBILE.equals(connectService)
                ? Pin.ServiceType.PHONE_NUMBER : Pin.ServiceType.ACCOUNT;
        Pin pin = new Pin(Pin.Context.SERVICE, serviceType, null);
        pin.setServiceId(input == null ? "" : input.replaceAll("\\s", ""));
        pinStore.setPin(pin);
        mCompositeDisposable.add(((Single<CreatePinResponse>) authPresenter.createPin(pin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pin.setNonce(response.getNonce());
                    pinStore.setPin(pin);
                    if (ConnectService.MOBILE.equals(connectService)) {
                        mPresenter.onNavigateBack();
                    }
                }, error -> mPresenter.onServiceIdInvalid()));
    }

    /**
     * A mobile number must have digits and, when the CMS configures a phone number pattern, match
     * it. A valid number is requested and the presenter moves on; an invalid one is reported.
     */
    @Override
    public void validateServiceId(String input) {
        String number = input == null ? "" : input.replaceAll("\\s", "");
        if (isValidPhoneNumber(number)) {
            requestPin(ConnectService.MOBILE, number);
        } else {
            mPresenter.onServiceIdInvalid();
        }
    }

    private boolean isValidPhoneNumber(String number) {
        if (!number.matches("\\+?\\d{6,15}")) {
            return false;
        }
        IPatternValidator validator = authSettings != null ? authSettings.getPhoneNumberValidator() : null;
        if (validator != null && validator.isEnable() && validator.getPattern() != null) {
            return validator.getPattern().matcher(number).matches();
        }
        return true;
    }
}
