/*
 * Routes an error-dialog choice: LOGIN starts the landing activity and REGISTER opens the start
 * fragment; a null action matches neither branch and does nothing.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class LoginTypeConsumer implements Consumer {
    private final SocialLoginPresenter presenter;

    public LoginTypeConsumer(SocialLoginPresenter socialLoginPresenter) {
        presenter = socialLoginPresenter;
    }

    @Override
    public final void accept(Object obj) {
        LoginAction action = (LoginAction) obj;
        if (action == LoginAction.LOGIN) {
            presenter.mRouter.openLandingScreen();
        } else if (action == LoginAction.REGISTER) {
            presenter.mRouter.openStartScreen();
        }
    }
}
