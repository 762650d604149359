/*
 * Presenter for the force-update screen. The view, interactor and router come in through the
 * constructor and are held by the base class, and an update click is sent on through the router.
 */
package app.resources;

import app.resources.ForceUpdateContracts.ForceUpdateInteractor;
import app.resources.ForceUpdateContracts.ForceUpdatePresenter;
import app.resources.ForceUpdateContracts.ForceUpdateRouter;
import app.resources.ForceUpdateContracts.ForceUpdateView;

public final class ForceUpdatePresenterImpl extends ScreenPresenterBase<ForceUpdateView, ForceUpdateRouter, ForceUpdateInteractor> implements ForceUpdatePresenter {
    public ForceUpdatePresenterImpl(ForceUpdateView view, ForceUpdateInteractor interactor, ForceUpdateRouter router) {
        super(view, interactor, router);
    }

    /**
     * Defers wholly to the base, which re-applies the view's title.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * Asks the router to open the store first, then dismisses the view.
     */
    @Override
    public final void onUpdateClicked() {
        ((ForceUpdateRouter) this.mRouter).openStore();
        ((ForceUpdateView) this.mView).dismiss();
    }
}
