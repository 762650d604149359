/*
 * Defines the roles on the slave SIM list screen. The view supplies the SIM id and shows loading,
 * empty and instance rows, and the interactor loads SlaveSimInfo for an id. The presenter receives
 * that info in showInfo and reacts to row clicks and instance updates. The router opens instance
 * details hosted from the view's fragment.
 */
package app.resources;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.SlaveSimInfo;

public final class SlaveSimContract {
    public interface SlaveSimInteractor extends MvpInteractor<SlaveSimPresenter> {
        void loadSlaveSimInfo(String str);
    }

    public interface SlaveSimPresenter extends BaseView {
        ConsentStream<SlaveSimInfo> getResetHostAction();

        void onInstanceClicked(InstanceService instanceService);

        void onInstanceUpdated(InstanceService instanceService);

        void showInfo(SlaveSimInfo slaveSimInfo);
    }

    public interface SlaveSimRouter extends BaseCmdFactory {
        void openInstanceDetails(InstanceService instanceService, BaseFragment<SlaveSimPresenter> baseFragment);
    }

    public interface SlaveSimView extends BaseView2<SlaveSimPresenter> {
        /**
         * In the shown presenter, isLast is true only for the final row added, which is the last
         * instance whose state is "active".
         */
        void addInstance(InstanceService instanceService, boolean isLast);

        void clearInstances();

        BaseFragment<SlaveSimPresenter> getFragment();

        String getSlaveSimId();

        void setEmptyVisible(boolean visible);

        void setLoading(boolean loading);
    }
}
