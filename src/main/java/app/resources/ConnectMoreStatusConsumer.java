/*
 * Handles each profile stream item for the connect more interactor. It asks the presenter to
 * refresh unless the item is the first one and repeats the status already shown.
 */
package app.resources;

import app.resources.ServicesViewModel.ServicesState;
import app.resources.ServicesViewModel.ServicesState.ServicesStatus;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class ConnectMoreStatusConsumer implements Consumer {
    private final ConnectMoreServicesInteractorImpl interactor;
    private final ServicesState.ServicesStatus status;

    public ConnectMoreStatusConsumer(ConnectMoreServicesInteractorImpl interactor2, ServicesState.ServicesStatus status2) {
        this.interactor = interactor2;
        this.status = status2;
    }

    @Override
    public final void accept(Object object) {
        switch (((StreamData) object).getStatus()) {
            case SUCCESS:
                // Example: with status DONE and initialLoad true, a first SUCCESS is skipped. A
                // second SUCCESS, or a first SUCCESS while status is ERROR or LOADING, calls
                // onRetry.
                if (!this.interactor.initialLoad || !this.status.equals(ServicesStatus.DONE)) {
                    this.interactor.mPresenter.onRetry();
                    break;
                }
                break;
            case ERROR:
                if (!this.interactor.initialLoad || !this.status.equals(ServicesStatus.ERROR)) {
                    this.interactor.mPresenter.onRetry();
                    break;
                }
                break;
        }
        // Runs for every item, including statuses other than SUCCESS and ERROR, so only the first
        // item can ever be skipped.
        this.interactor.initialLoad = false;
    }
}
