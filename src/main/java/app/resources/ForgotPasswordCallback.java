/*
 * Action callback bound to one LoginMethodSelectorPresenter. When fired, it picks a screen from
 * the presenter's view: the primary screen if the view reports login methods, otherwise the
 * secondary screen.
 */
package app.resources;

final /* synthetic */ class ForgotPasswordCallback implements ActionCallbacks.OnAction {
    private final LoginMethodSelectorPresenter arg$1;

    public ForgotPasswordCallback(LoginMethodSelectorPresenter loginMethodSelectorPresenter) {
        this.arg$1 = loginMethodSelectorPresenter;
    }

    @Override
    public final void onAction() {
        LoginMethodSelectorPresenter loginMethodSelectorPresenter = this.arg$1;
        if (loginMethodSelectorPresenter.mView.hasLoginMethods()) {
            loginMethodSelectorPresenter.openPrimaryScreen();
        } else {
            loginMethodSelectorPresenter.openSecondaryScreen();
        }
    }
}
