package app.resources;

import app.resources.ConnectServiceContract.ConnectServicePresenter;
import app.resources.ConnectServiceContract.ConnectServiceRouter;
import app.resources.ConnectServiceContract.ConnectServiceView;

/**
 * Adds no behaviour of its own; everything comes from BasePresenter, which receives no
 * interactor here.
 */
public final class ConnectServicePresenterImpl extends BasePresenter<ConnectServiceView, ConnectServiceRouter, Interactor<?>> implements ConnectServicePresenter {

    public ConnectServicePresenterImpl(ConnectServiceView view, ConnectServiceRouter router) {
        super(view, router);
    }

}
