/*
 * Turns each profile stream item into a ServicesState status. It republishes the item on the
 * interactor's profileStream only when the status changes, so listeners see one item per
 * transition.
 */
package app.resources;

import app.resources.ServicesViewModel.ServicesState;
import app.resources.ServicesViewModel.ServicesState.ServicesStatus;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;

import io.reactivex.functions.Consumer;

final class ServicesStatusConsumer implements Consumer {
    private final ConnectServicesInteractorImpl interactor;
    private final ServicesState state;

    public ServicesStatusConsumer(ConnectServicesInteractorImpl interactor2, ServicesState state2) {
        this.interactor = interactor2;
        this.state = state2;
    }

    @Override
    public final void accept(Object object) {
        StreamDataWithMeta profile = (StreamDataWithMeta) object;
        // Example: from a fresh state, which starts as LOADING, the items LOADING, LOADING,
        // SUCCESS, SUCCESS, ERROR republish only SUCCESS and then ERROR. The first LOADING matches
        // the initial status and is dropped.
        switch (profile.getStatus()) {
            case SUCCESS:
                if (!this.state.getStatus().equals(ServicesStatus.DONE)) {
                    this.state.setStatus(ServicesStatus.DONE);
                    break;
                } else {
                    return;
                }
            case ERROR:
                if (!this.state.getStatus().equals(ServicesStatus.ERROR)) {
                    this.state.setStatus(ServicesStatus.ERROR);
                    // ERROR publishes here and returns, with the same effect as the break used by
                    // the other branches.
                    this.interactor.profileStream.onNext(profile);
                    return;
                }
                return;
            case LOADING:
                if (!this.state.getStatus().equals(ServicesStatus.LOADING)) {
                    this.state.setStatus(ServicesStatus.LOADING);
                    break;
                } else {
                    return;
                }
            // Any other stream status is dropped without touching the state.
            default:
                return;
        }
        this.interactor.profileStream.onNext(profile);
    }
}
