/*
 * Default PIN submit path. The entered PIN is stored on the shared pin object and sent through the
 * PIN repository on io, with results observed on the main thread. It then passes through the PIN
 * presenter's validation and check transformers, in that order. BasePinErrorConsumer hides
 * progress if the repository call fails, and each Boolean that comes out reaches
 * PinResultConsumer.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class BasePinPresenter extends OtpPresenter<PinContracts.PinPresenter> implements PinContracts.PinInputListener {

    public BasePinPresenter(AuthPresenter authPresenter, OtpSmsSource router, AuthPreferences preferences, IAuthSettings authSettings) {
        super(authPresenter, router, preferences, authSettings);
    }

    @Override // PinInputListener
    public void submitPin(String pin) {
        // Set before submitting, because the repository is given the pin object, not the string.
        this.pin.setPIN(pin);
        ConsentStream<Boolean> validation = this.mPresenter.getPinValidation();
        // After progress is hidden, errors end in Functions.ON_ERROR_MISSING; only Boolean results drive
        // navigation.
        this.mCompositeDisposable.add(this.pinRepository.submit(this.pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new BasePinErrorConsumer(this))
                .compose(validation)
                .compose(this.mPresenter.getPinCheckResult())
                .subscribe(new PinResultConsumer(this), Functions.ON_ERROR_MISSING));
    }

}
