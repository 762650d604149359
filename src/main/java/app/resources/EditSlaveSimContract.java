/*
 * Groups the interfaces for the edit-slave-SIM screen. The view exposes the instance being edited,
 * the label input and whether the name is being edited. The presenter reads these in saveChanges,
 * calls the interactor's updateInstance, and receives the result through onInstanceLoaded before
 * pushing it to the view with showInstance.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;

public final class EditSlaveSimContract {

    public interface EditSlaveSimInteractor extends MvpInteractor<EditSlaveSimPresenter> {
        void updateInstance(InstanceService instanceService, UpdateSlaveSimRequestBody updateSlaveSimRequestBody);
    }

    public interface EditSlaveSimPresenter extends BaseView {
        ConsentStream<InstanceService> getInstanceAction();

        void onInstanceLoaded(InstanceService instanceService);

        void saveChanges();
    }

    public interface EditSlaveSimRouter extends BaseCmdFactory {
    }

    public interface EditSlaveSimView extends BaseView2<EditSlaveSimPresenter> {
        InstanceService getInstance();

        AppEditText getLabelInput();

        boolean isEditingName();

        void showInstance(InstanceService instanceService);
    }
}
