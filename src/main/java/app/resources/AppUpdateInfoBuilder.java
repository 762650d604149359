/*
 * Builds an AppUpdateInfoPresenter over the given view and the shared session variables, then sets
 * it as that view's presenter.
 */
package app.resources;

/**
 * Gives the update information dialog its presenter.
 */
public class AppUpdateInfoBuilder {
    private final SessionVariables sessionVariables;

    public AppUpdateInfoBuilder(SessionVariables sessionVariables) {
        this.sessionVariables = sessionVariables;
    }

    public void injectPresenter(AppUpdateInfoContract.View view) {
        view.setPresenter(new AppUpdateInfoPresenter(view, sessionVariables));
    }
}
