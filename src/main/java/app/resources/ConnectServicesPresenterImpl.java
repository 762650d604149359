/*
 * Owns the ServicesViewModel, whose state the interactor fills with a profile stream. The
 * presenter asks the view to show that model only when the first services count is above zero.
 */
package app.resources;

import app.resources.ConnectServicesContract.ConnectServicesInteractor;
import app.resources.ConnectServicesContract.ConnectServicesPresenter;
import app.resources.ConnectServicesContract.ConnectServicesRouter;
import app.resources.ConnectServicesContract.ConnectServicesView;
import app.resources.ServicesViewModel.ServicesState;

public final class ConnectServicesPresenterImpl extends BasePresenter<ConnectServicesView, ConnectServicesRouter, ConnectServicesInteractor> implements ConnectServicesPresenter {
    /**
     * Created once per presenter. The interactor reads this model's state during init to attach
     * the stream, so it must exist before init runs.
     */
    protected ServicesViewModel servicesState = new ServicesViewModel(new ServicesState());

    public ConnectServicesPresenterImpl(ConnectServicesView view, ConnectServicesInteractor interactor, ConnectServicesRouter router) {
        super(view, router, interactor);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // take(1) reacts to the first count only. A later change in the count never shows or hides
        // the services.
        this.mInteractor.getServicesCount().take(1).subscribe(new ServicesCountConsumer(this));
        this.mInteractor.init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mView.clearServices();
    }

    @Override
    public final ServicesViewModel getServicesState() {
        return this.servicesState;
    }
}
