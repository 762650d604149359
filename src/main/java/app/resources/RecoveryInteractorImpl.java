/*
 * Picks the password or username recovery call of the auth presenter by the requested type, runs
 * it on the IO scheduler and reports its result to the presenter on the main thread, wrapped in
 * the presenter's request transformer. The subscription goes into the shared composite disposable.
 */
package app.resources;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the recovery requests of the auth session (LoginApi recovery/) and reports the outcome
 * to the presenter on the main thread.
 */
public final class RecoveryInteractorImpl extends RxPresenterBase<RecoveryContract.Presenter> implements RecoveryContract.Interactor {

    private final AuthPresenter authPresenter;

    public RecoveryInteractorImpl(AuthPresenter authPresenter) {
        this.authPresenter = authPresenter;
    }

    @Override
    public void recover(RecoveryContract.Type type, String value) {
        // Any type other than PASSWORD, null included, takes the username branch.
        Completable request = type == RecoveryContract.Type.PASSWORD
                ? authPresenter.recoverPassword(value)
                : authPresenter.recoverUsername(value);
        mCompositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.recoveryRequest())
                .subscribe(() -> mPresenter.onRecoverySent(), error -> mPresenter.onRecoveryFailed(error)));
    }
}
