/*
 * Shared base for simple screen presenters; it sets the view's title on create.
 */
package app.resources;

import app.resources.ScreenContracts.ScreenInteractor;
import app.resources.ScreenContracts.ScreenRouter;
import app.resources.ScreenContracts.ScreenView;

public abstract class ScreenPresenterBase<V extends ScreenView, R extends ScreenRouter, I extends ScreenInteractor> extends BasePresenter<V, R, I> implements ScreenPresenter {
    /**
     * Takes the interactor before the router but passes the router before the interactor to
     * BasePresenter; subclasses follow this constructor's order.
     */
    public ScreenPresenterBase(V view, I interactor, R router) {
        super(view, router, interactor);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((ScreenView) this.mView).setTitle(((ScreenView) this.mView).getTitle());
    }
}
