/*
 * PIN step for connecting a service. It confirms the entered PIN through the repository rather
 * than submitting it, then applies the PIN presenter's validation and check transformers in the
 * same order as BasePinPresenter. Each Boolean result goes to ConnectPinResultConsumer, which
 * navigates onward on true and shows the error title on false.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class ConnectPinPresenter extends BasePinPresenter {

    public ConnectPinPresenter(AuthPresenter authPresenter, OtpSmsSource pinFlowRouter, AuthPreferences authPreferences, IAuthSettings authSettings) {
        super(authPresenter, pinFlowRouter, authPreferences, authSettings);
    }

    @Override // PinInputListener
    public final void submitPin(String pin) {
        this.pin.setPIN(pin);
        this.pin.setPIN(pin);
        ConsentStream<Boolean> validation = this.mPresenter.getPinValidation();
        // Same chain as the base submit, but it calls confirmPin and uses its own consumers;
        // errors end in Functions.ON_ERROR_MISSING.
        this.mCompositeDisposable.add(this.pinRepository.confirmPin(this.pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ConnectPinErrorConsumer(this))
                .compose(validation)
                .compose(this.mPresenter.getPinCheckResult())
                .subscribe(new ConnectPinResultConsumer(this), Functions.ON_ERROR_MISSING));
    }

}
