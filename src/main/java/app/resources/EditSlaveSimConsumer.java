/*
 * Passes the InstanceService returned by an update request to the interactor's presenter via
 * onInstanceLoaded, which in the presenter shown here redraws the view with it.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;

import io.reactivex.functions.Consumer;

final class EditSlaveSimConsumer implements Consumer {
    private final EditSlaveSimInteractorImpl interactor;

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.onInstanceLoaded((InstanceService) obj);
    }

    public EditSlaveSimConsumer(EditSlaveSimInteractorImpl editSlaveSimInteractorImpl) {
        this.interactor = editSlaveSimInteractorImpl;
    }
}
