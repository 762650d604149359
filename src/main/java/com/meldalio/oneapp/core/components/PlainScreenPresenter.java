package com.meldalio.oneapp.core.components;

import app.resources.BaseInteractor;
import app.resources.BasePresenter;
import app.resources.BaseRouter;
import app.resources.BaseView2;
import app.resources.MvpPresenter;

/**
 * Presenter of a screen that only shows what it was opened with: it follows the screen's
 * lifecycle and opens links from it (BasePresenter.openUrl).
 */
public final class PlainScreenPresenter
        extends BasePresenter<BaseView2<PlainScreenPresenter>, BaseRouter, BaseInteractor<PlainScreenPresenter>>
        implements MvpPresenter {

    public PlainScreenPresenter(BaseView2<PlainScreenPresenter> view) {
        super(view, new BaseRouter(view.getViewContext()), new BaseInteractor<>());
    }
}
