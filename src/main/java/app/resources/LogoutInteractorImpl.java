package app.resources;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs the user out: the server forgets this device and the session ends (AuthPresenter.signOut).
 * The presenter is told when the logout starts and how it ended; a failure passes the presenter's
 * error handling first.
 */
public final class LogoutInteractorImpl extends BaseInteractor<LogoutContract.Presenter> implements LogoutContract.LogoutInteractor {
    private final AuthPresenter authPresenter;

    public LogoutInteractorImpl(AuthPresenter authPresenter) {
        this.authPresenter = authPresenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void performLogout() {
        mPresenter.onLogoutStarted();
        Completable signOut = authPresenter.signOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ConsentStream<Object> errorHandling = mPresenter.createPinDialog();
        if (errorHandling != null) {
            signOut = signOut.compose(errorHandling);
        }
        mCompositeDisposable.add(signOut.subscribe(mPresenter::onLogoutSuccess, mPresenter::onLogoutError));
    }
}
