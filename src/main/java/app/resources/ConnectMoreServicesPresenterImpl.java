/*
 * Presents the connect more services card. It maps the DONE and ERROR statuses of a ServicesState
 * to the content and error views, logs the call-to-action click before opening the connect screen,
 * and releases the interactor's subscription on stop.
 */
package app.resources;

import android.annotation.SuppressLint;

import app.resources.ConnectMoreServicesContract.ConnectMoreServicesInteractor;
import app.resources.ConnectMoreServicesContract.ConnectMoreServicesPresenter;
import app.resources.ConnectMoreServicesContract.ConnectMoreServicesRouter;
import app.resources.ConnectMoreServicesContract.ConnectMoreServicesView;
import app.resources.ServicesViewModel.ServicesState;
import app.resources.ServicesViewModel.ServicesState.ServicesStatus;

public final class ConnectMoreServicesPresenterImpl extends BasePresenter<ConnectMoreServicesView, ConnectMoreServicesRouter, ConnectMoreServicesInteractor> implements ConnectMoreServicesPresenter {
    protected AnalyticsTracker2 analytics;

    public ConnectMoreServicesPresenterImpl(ConnectMoreServicesView view, ConnectMoreServicesInteractor interactor, ConnectMoreServicesRouter router, AnalyticsTracker2 analytics2) {
        super(view, router, interactor);
        this.analytics = analytics2;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void onConnectMoreClick() {
        this.analytics.track("click_on_connect_more_services_cta");
        this.mRouter.openConnectServices();
    }

    @Override
    public final void onRetry() {
        // ConnectMoreStatusConsumer calls this for stream items it does not skip, both success and
        // error. In every case it shows content.
        this.mView.showContent();
    }

    @Override
    public final void onStop() {
        this.mInteractor.dispose();
    }

    @Override
    public final void onStateChanged(ServicesState newState) {
        // LOADING changes neither view, so whatever was shown before stays.
        if (newState.getStatus().equals(ServicesStatus.DONE)) {
            this.mView.showContent();
        } else if (newState.getStatus().equals(ServicesStatus.ERROR)) {
            this.mView.showError();
        }
        // Re-subscribes with the status just shown. A first stream item that repeats it is then
        // skipped rather than triggering onRetry.
        this.mInteractor.observeState(newState, newState.getStatus());
    }
}
