package app.resources;

import app.ServicesListContract;

/**
 * The connect-service card of the services list: its button starts the connection of a service
 * on the screen that hosts it.
 */
public final class ConnectServiceCardPresenter extends BasePresenter<ConnectServiceContract.View, BaseCmdFactory, BaseInteractor<?>>
        implements ConnectServiceContract.Presenter {

    public ConnectServiceCardPresenter(ConnectServiceContract.View view) {
        super(view);
    }

    @Override
    public void onConnectClick() {
        if (mView.getViewContext() instanceof ServicesListContract.ServicesView) {
            ((ServicesListContract.ServicesView) mView.getViewContext()).onAddServiceClick();
        }
    }
}
