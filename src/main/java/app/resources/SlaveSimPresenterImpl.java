/*
 * Runs the slave SIM list. onCreate shows loading and asks the interactor for the SIM's info.
 * showInfo caches that info and redraws the rows, and onInstanceUpdated merges a changed instance
 * into the cache before redrawing. The cached slaveSimInfo is the state these share, so showInfo
 * must have run before an update arrives.
 */
package app.resources;

import app.resources.SlaveSimContract.SlaveSimInteractor;
import app.resources.SlaveSimContract.SlaveSimPresenter;
import app.resources.SlaveSimContract.SlaveSimRouter;
import app.resources.SlaveSimContract.SlaveSimView;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.SlaveSimInfo;

import com.meldalio.oneapp.core.base.Action;

import io.reactivex.schedulers.Schedulers;

public final class SlaveSimPresenterImpl extends BasePresenter<SlaveSimView, SlaveSimRouter, SlaveSimInteractor> implements SlaveSimPresenter {
    /**
     * Set only by showInfo and read by onInstanceUpdated.
     */
    protected SlaveSimInfo slaveSimInfo;

    public SlaveSimPresenterImpl(SlaveSimView slaveSimView, SlaveSimRouter slaveSimRouter, SlaveSimInteractor slaveSimInteractor) {
        super(slaveSimView, slaveSimRouter, slaveSimInteractor);
    }

    @Override
    public final void onCreate() {
        ((SlaveSimView) this.mView).setLoading(true);
        ((SlaveSimInteractor) this.mInteractor).loadSlaveSimInfo(((SlaveSimView) this.mView).getSlaveSimId());
    }

    @Override
    public final ConsentStream<SlaveSimInfo> getResetHostAction() {
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(((SlaveSimView) this.mView).getViewContext(), null, Schedulers.io(), new Action("Action.ResetHost"), true);
    }

    @Override
    public final void showInfo(SlaveSimInfo slaveSimInfo) {
        this.slaveSimInfo = slaveSimInfo;
        ((SlaveSimView) this.mView).setLoading(false);
        ((SlaveSimView) this.mView).clearInstances();
        boolean empty = true;
        if (slaveSimInfo.getInstanceServices() != null) {
            empty = true;
            // Finds the index of the last active instance so its row can be marked isLast; for
            // example, states active, inactive, active give lastActive 2. Each state must be
            // non-null, since equals is called on it.
            int lastActive = -1;
            for (int i = 0; i < slaveSimInfo.getInstanceServices().size(); i++) {
                if (((InstanceService) slaveSimInfo.getInstanceServices().get(i)).getState().equals("active")) {
                    lastActive = i;
                }
            }
            // only active instances are listed
            for (int i = 0; i < slaveSimInfo.getInstanceServices().size(); i++) {
                if (((InstanceService) slaveSimInfo.getInstanceServices().get(i)).getState().equals("active")) {
                    ((SlaveSimView) this.mView).addInstance((InstanceService) slaveSimInfo.getInstanceServices().get(i), i == lastActive);
                    // With the example above, rows 0 and 2 are added with isLast false and true,
                    // and empty becomes false. With no active instance or a null list, the empty
                    // view is shown instead.
                    empty = false;
                }
            }
        }
        ((SlaveSimView) this.mView).setEmptyVisible(empty);
    }

    @Override
    public final void onInstanceClicked(InstanceService instanceService) {
        ((SlaveSimRouter) this.mRouter).openInstanceDetails(instanceService, ((SlaveSimView) this.mView).getFragment());
    }

    @Override
    public final void onInstanceUpdated(InstanceService instanceService) {
        // Copies label, name and state onto the first cached instance with the same id, then
        // redraws. An instance whose state is no longer "active" drops out of the list, and an
        // unknown id redraws the list unchanged. Nothing is redrawn when the cached list is null.
        if (this.slaveSimInfo.getInstanceServices() != null) {
            for (int i = 0; i < this.slaveSimInfo.getInstanceServices().size(); i++) {
                if (((InstanceService) this.slaveSimInfo.getInstanceServices().get(i)).getId().equals(instanceService.getId())) {
                    ((InstanceService) this.slaveSimInfo.getInstanceServices().get(i)).setLabel(instanceService.getLabel());
                    ((InstanceService) this.slaveSimInfo.getInstanceServices().get(i)).setName(instanceService.getName());
                    ((InstanceService) this.slaveSimInfo.getInstanceServices().get(i)).setState(instanceService.getState());
                    break;
                }
            }
            showInfo(this.slaveSimInfo);
        }
    }
}
