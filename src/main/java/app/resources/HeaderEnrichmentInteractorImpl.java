package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Data side of the automatic login: signs in through the session with the number the mobile
 * network tells (header enrichment or IP mapping), or asks the server which number the SIM's
 * IMSI belongs to. Each request is composed with the presenter's error handling; a skip cancels
 * the requests in flight.
 */
public final class HeaderEnrichmentInteractorImpl extends BaseInteractor<HeaderEnrichmentContract.Presenter>
        implements HeaderEnrichmentContract.Interactor {
    private final AuthPresenter authPresenter;
    private final IAuthSettings authSettings;
    private final AccountSelection accountSelection;
    /**
     * The requests started and not yet answered; a skip disposes them.
     */
    private final CompositeDisposable pending = new CompositeDisposable();

    public HeaderEnrichmentInteractorImpl(AuthPresenter authPresenter, IAuthSettings authSettings,
                                          AccountSelection accountSelection) {
        this.authPresenter = authPresenter;
        this.authSettings = authSettings;
        this.accountSelection = accountSelection;
    }

    @Override
    public Single<LoginResult> getAutomaticLogin() {
        return authPresenter.loginAutomatically()
                .doOnSubscribe(pending::add)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.getErrorScreen())
                .compose(mPresenter.getCloseHostResult());
    }

    /**
     * Emits the number the SIM belongs to, or "" when the IMSI cannot be read or is not known.
     */
    @Override
    public Observable<String> getImsiLogin() {
        return authPresenter.loginWithImsi()
                .doOnSubscribe(pending::add)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .compose(mPresenter.getErrorMessageScreen())
                .compose(mPresenter.getCloseHostAction());
    }

    @Override
    public void cancelAutomaticLogin() {
        pending.clear();
    }

    /**
     * Like the login form: when a missing password may be set, the profile exists and no
     * service is connected yet, the sign-in goes straight on to the overview.
     */
    @Override
    public boolean shouldSkipNavigation() {
        return authSettings.isSetMissingPasswordEnabled() && accountSelection.hasProfiles()
                && !authPresenter.hasServiceConnection();
    }

    @Override
    public void destroy() {
        pending.clear();
        super.destroy();
    }
}
