/*
 * Receives the InstanceService emitted by a deactivation request and hands it to the owning
 * interactor's presenter through onInstanceDeactivated.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;

import io.reactivex.functions.Consumer;

final class DeactivateInstanceConsumer implements Consumer {
    private final DeactivateInstanceInteractorImpl interactor;

    @Override
    public final void accept(Object obj) {
        // The cast assumes the stream emits InstanceService; any other type throws
        // ClassCastException here.
        this.interactor.mPresenter.onInstanceDeactivated((InstanceService) obj);
    }

    public DeactivateInstanceConsumer(DeactivateInstanceInteractorImpl deactivateInstanceInteractorImpl) {
        this.interactor = deactivateInstanceInteractorImpl;
    }
}
