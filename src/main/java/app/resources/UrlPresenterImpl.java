/*
 * Presenter for the URL screen. On an open request it reads the URL from the view and hands it to
 * the router; beyond the base title setup, that is all it does.
 */
package app.resources;

import app.resources.UrlScreenContracts.UrlInteractor;
import app.resources.UrlScreenContracts.UrlPresenter;
import app.resources.UrlScreenContracts.UrlRouter;
import app.resources.UrlScreenContracts.UrlView;

public final class UrlPresenterImpl extends ScreenPresenterBase<UrlView, UrlRouter, UrlInteractor> implements UrlPresenter {
    public UrlPresenterImpl(UrlView view, UrlInteractor interactor, UrlRouter router) {
        super(view, interactor, router);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onOpenRequested() {
        ((UrlRouter) this.mRouter).openUrl(((UrlView) this.mView).getUrl());
    }
}
