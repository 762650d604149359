/*
 * Final error handler of createPin. A LoginException, such as the one DiscoverResultMapper makes
 * from FAILURE, hides loading and shows the login error. Any other throwable only goes to
 * ErrorLogger.log, and the view is left as it is.
 */
package app.resources;

import app.resources.PinEntryContract.PinView;

import javax.security.auth.login.LoginException;

import io.reactivex.functions.Consumer;

final class LoginErrorConsumer2 implements Consumer {

    private final PinEntryPresenter presenter;

    public LoginErrorConsumer2(PinEntryPresenter pinEntryPresenter) {
        presenter = pinEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (th instanceof LoginException) {
            presenter.mPresenter.hideLoading();
            PinView pinView = presenter.mPresenter;
            if (th.getMessage() != null) {
                th.getMessage();
            }
            pinView.showLoginError();
            return;
        }
        ErrorLogger.log(th);
    }
}
