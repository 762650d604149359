/*
 * Abstract base for screen lock card presenters that keeps a LanguageService for subclasses to
 * look up display strings, and passes the view, interactor and router on to BasePresenter.
 */
package app.resources;

import app.resources.ScreenLockContracts.ScreenLockRouter;
import app.resources.ScreenLockContracts.ScreenLockSubPresenter;
import app.resources.ScreenLockContracts.ScreenLockSubView;
import app.resources.ScreenLockContracts.ScreenLockTimeoutInteractor;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseScreenLockPresenter<V extends ScreenLockSubPresenter, R extends ScreenLockRouter, I extends ScreenLockTimeoutInteractor>
   extends BasePresenter<V, R, I> implements ScreenLockSubView {
    public LanguageService languageService;
    protected CompositeDisposable disposables;

    public BaseScreenLockPresenter(V v, I i, R r, LanguageService languageService) {
        // BasePresenter takes the router before the interactor, so the constructor's (v, i, r)
        // order is swapped here.
        super(v, r, i);
        this.languageService = languageService;
    }
}
