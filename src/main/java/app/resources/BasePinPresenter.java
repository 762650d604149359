package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

/**
 * Default pin flow: stores the pin on the held pin object and submits that object.
 */
public class BasePinPresenter extends OtpPresenter<PinContracts.PinPresenter> implements PinContracts.PinInputListener {

    public BasePinPresenter(AuthPresenter authPresenter, PinFlowRouter router, AuthPreferences preferences, IAuthSettings authSettings) {
        super(authPresenter, router, preferences, authSettings);
    }

    @Override // PinInputListener
    public void submitPin(String pin) {
        // The pin must be set first, since submit sends this.pin rather than the argument.
        this.pin.setPIN(pin);
        ConsentStream<Boolean> validation = this.mPresenter.getPinValidation();
        // After progress is hidden, errors end in Actions.EMPTY; only Boolean results drive
        // navigation.
        this.mCompositeDisposable.add(this.pinRepository.submit(this.pin)
                .subscribeOn(ErrorBehaviour.getScheduler())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnError(new BasePinErrorConsumer(this))
                .compose(validation)
                .compose(this.mPresenter.getPinCheckResult())
                .subscribe(new PinResultConsumer(this), Actions.EMPTY));
    }

}
