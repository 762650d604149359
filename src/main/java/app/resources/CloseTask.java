/*
 * Completion action for the abort path of showConsents. It resets the current menu item, clears
 * the navigation helper and resets the router state.
 */
package app.resources;

import io.reactivex.functions.Action;

final class CloseTask implements Action {
    private final BaseConsentPresenter2 presenter;

    public CloseTask(BaseConsentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.menuEventEmitter.resetCurrentMenuItem();
        this.presenter.navigationHelper.clear();
        ((ConsentContract.ConsentItemView2) this.presenter.mRouter).resetState();
    }
}
