/*
 * Creates an account PIN instead of checking one, then passes the response through the PIN
 * presenter's service-discovery transformer. The discovery response goes to
 * AccountPinSuccessConsumer. A failed create request first hides progress, and errors that reach
 * the subscriber also show the error title.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.data.entity.Pin;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AccountPinPresenter extends BasePinPresenter {

    public AccountPinPresenter(AuthPresenter authPresenter, AuthPreferences preferences, IAuthSettings authSettings)
    {
        super(authPresenter, /* router = */ null, preferences, authSettings);
    }

    @Override
    public final Observable<String> observeOtpCodes() {
        return null;
    }

    @Override
    public final void submitPin(String pin) {
        // The Pin is built with SERVICE context and ACCOUNT type, so this path only ever creates
        // an account-scoped PIN.
        Pin createPin = new Pin(Pin.Context.SERVICE, Pin.ServiceType.ACCOUNT, pin);
        // Creation runs on io. The first observeOn puts the error hook on the main thread. The
        // second keeps both consumers there, whatever thread the discovery transformer emits on.
        this.mCompositeDisposable.add(this.pinRepository.createPin(createPin)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnError(new AccountPinErrorConsumer(this))
            .compose(this.mPresenter.discoverServicesResult())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AccountPinSuccessConsumer(this), new AccountPinFailureConsumer(this)));
    }
}
