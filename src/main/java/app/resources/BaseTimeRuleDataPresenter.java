/*
 * Base for time rule presenters whose create and update requests go straight to the shared data
 * manager. The home id moves from the first argument to the second on the way. Both operations are
 * final, so subclasses cannot reroute them.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public abstract class BaseTimeRuleDataPresenter<P extends TimeRuleContracts2.TimeRuleLifecycle> extends BaseInteractor<P> implements TimeRuleContracts2.TimeRulePresenterActions<P> {
    protected IHgwDataManager dataManager;
    protected IHgwDashboardDisplayManager dashboardDisplayManager;

    public BaseTimeRuleDataPresenter(IHgwDataManager dataManager){
        this.dataManager = dataManager;
        // No constructor argument supplies the dashboard display manager, so it stays null until a
        // subclass assigns it.
        this.dashboardDisplayManager = null;
    }

    @Override
    public final void updateTimeRule(String homeId, TimeRuleDetailResponse request, UpdateType ruleType)
    {
        dataManager.updateTimeRule(request, homeId, ruleType);
    }

    @Override
    public final void createTimeRule(String homeId, TimeRuleDetailResponse request)
    {
        dataManager.createTimeRule(request, homeId);
    }
}
