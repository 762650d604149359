/*
 * Drives the edit screen. saveChanges builds an update body from the view's current instance and
 * the typed text and passes both to the interactor. The interactor's response comes back through
 * onInstanceLoaded, which redraws the view. getInstanceAction supplies the transformer that the
 * interactor wraps around its request.
 */
package app.resources;

import app.resources.EditSlaveSimContract.EditSlaveSimInteractor;
import app.resources.EditSlaveSimContract.EditSlaveSimPresenter;
import app.resources.EditSlaveSimContract.EditSlaveSimRouter;
import app.resources.EditSlaveSimContract.EditSlaveSimView;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;

import com.meldalio.oneapp.core.base.Action;

import io.reactivex.schedulers.Schedulers;

public final class EditSlaveSimPresenterImpl extends BasePresenter<EditSlaveSimView, EditSlaveSimRouter, EditSlaveSimInteractor> implements EditSlaveSimPresenter {
    public EditSlaveSimPresenterImpl(EditSlaveSimView editSlaveSimView, EditSlaveSimRouter editSlaveSimRouter, EditSlaveSimInteractor editSlaveSimInteractor) {
        super(editSlaveSimView, editSlaveSimRouter, editSlaveSimInteractor);
    }

    @Override
    public final void saveChanges() {
        // Both label and name are always set, so the field not being edited is resent with its
        // current value. For example, with label "old" and name "n", typing "new" while not
        // editing the name sends label "new" and name "n".
        UpdateSlaveSimRequestBody updateSlaveSimRequestBody = new UpdateSlaveSimRequestBody();
        // When isEditingName is true, the typed text is sent as the name and the existing label
        // is kept. Otherwise the text goes to the label.
        if (((EditSlaveSimView) this.mView).isEditingName()) {
            updateSlaveSimRequestBody.setLabel(((EditSlaveSimView) this.mView).getInstance().getLabel());
            updateSlaveSimRequestBody.setName(((EditSlaveSimView) this.mView).getLabelInput().getValue());
        } else {
            updateSlaveSimRequestBody.setLabel(((EditSlaveSimView) this.mView).getLabelInput().getValue());
            updateSlaveSimRequestBody.setName(((EditSlaveSimView) this.mView).getInstance().getName());
        }
        ((EditSlaveSimInteractor) this.mInteractor).updateInstance(((EditSlaveSimView) this.mView).getInstance(), updateSlaveSimRequestBody);
    }

    @Override
    public final ConsentStream<InstanceService> getInstanceAction() {
        DetailsViewFactory.initialize();
        // Builds a new stream object on every call from the view's context, the io scheduler and
        // an Action named "Action.ResetHost"; DetailsViewFactory.initialize runs first each time.
        return DetailsViewFactory.create(((EditSlaveSimView) this.mView).getViewContext(), null, Schedulers.io(), new Action("Action.ResetHost"), true);
    }

    @Override
    public final void onInstanceLoaded(InstanceService instanceService) {
        ((EditSlaveSimView) this.mView).showInstance(instanceService);
    }
}
