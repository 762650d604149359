package app.resources;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.core.data.entity.Pin;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the company's connect requests through the session: a service PIN for the tax number
 * (POST servicePin/), the PIN (POST addServices/), or the account's credentials with the
 * password encrypted as the login form encrypts it (POST addServices/).
 */
public final class CompanyConnectInteractorImpl extends BaseInteractor<CompanyConnectContract.Presenter>
        implements CompanyConnectContract.Interactor {
    private final AuthPresenter authPresenter;
    /**
     * Null when the CMS has no RSA public key; the account form cannot be sent then.
     */
    private final AnalyticsConfig passwordEncryptor;
    /**
     * The PIN request of the tax number, holding the nonce the server issued.
     */
    private Pin pin;

    public CompanyConnectInteractorImpl(AuthPresenter authPresenter, AnalyticsConfig passwordEncryptor) {
        this.authPresenter = authPresenter;
        this.passwordEncryptor = passwordEncryptor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Single<CreatePinResponse> requestCompanyPin(String pit) {
        Pin request = new Pin(Pin.Context.SERVICE, Pin.ServiceType.ACCOUNT, null);
        request.setServiceId(pit);
        Single<CreatePinResponse> sent = (Single<CreatePinResponse>) authPresenter.createPin(request);
        return sent.doOnSuccess(response -> {
                    request.setNonce(response.getNonce());
                    pin = request;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<DiscoverServicesResponse> connectWithPin(String code) {
        if (pin == null) {
            return Single.error(new IllegalStateException("No PIN was requested for the company"));
        }
        pin.setPIN(code);
        return authPresenter.loginWithPin(pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<DiscoverServicesResponse> connectWithAccount(String username, String password) {
        return Single.fromCallable(() -> {
                    if (passwordEncryptor == null) {
                        throw new IllegalStateException("The password cannot be encrypted without the RSA public key");
                    }
                    return passwordEncryptor.encrypt(password, Boolean.FALSE);
                })
                .flatMap(encrypted -> authPresenter.authenticate(username, encrypted))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
