/*
 * Describes the single-instance screen. The interactor deactivates an instance and returns the
 * updated InstanceService to the presenter's onInstanceDeactivated, after running it through the
 * presenter's getDeactivateTransformer. The view supplies the current instance and its hosting
 * fragment and shows the deactivation state through two flags. The router opens an edit dialog for
 * an instance, given a flag and the hosting fragment.
 */
package app.resources;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;

public final class SlaveSimInstanceContract {
    public interface SlaveSimInstanceInteractor extends MvpInteractor<SlaveSimInstancePresenter> {
        void deactivateInstance(InstanceService instanceService);
    }

    public interface SlaveSimInstancePresenter extends BaseView {
        ConsentStream<InstanceService> getDeactivateTransformer();

        void hideProgress();

        void onInstanceDeactivated(InstanceService instanceService);

        void onInstanceEdited(InstanceService instanceService);

        void showInstance(InstanceService instanceService);
    }

    public interface SlaveSimInstanceRouter extends BaseCmdFactory {
        void openEditDialog(InstanceService instanceService, boolean z, BaseFragment<SlaveSimInstancePresenter> baseFragment);
    }

    public interface SlaveSimInstanceView extends BaseView2<SlaveSimInstancePresenter> {
        BaseFragment<SlaveSimInstancePresenter> getFragment();

        InstanceService getInstance();

        void setDeactivateState(InstanceService instanceService, boolean z, boolean z2);
    }
}
