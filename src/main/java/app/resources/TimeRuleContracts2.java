/*
 * Contracts that tie the time rule base classes together. The view supplies session, home and rule
 * data, and the router opens detail or bottom-sheet screens with that same data. The presenter
 * actions create or update rules. BaseTimeRulePresenter implements TimeRuleLifecycle, and
 * BaseTimeRuleDataPresenter implements TimeRulePresenterActions.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType;

import java.util.HashMap;

public final class TimeRuleContracts2
{
    public interface TimeRuleLifecycle extends BaseView
    {
        void onReady();
    }

    public interface TimeRuleView2<P extends  BaseView> extends BaseView2<P> {
        /**
         * BaseTimeRulePresenter accepts null here, treats it as an empty map, and clones the
         * result before adding tracking keys.
         */
        HashMap<String, String> getExtraParams();
        String getHomeId();
        String getSessionId();
        TimeRuleDetailResponse getTimeRule();
        void refreshDeviceList();
        void showLoading();
        void hideLoading();

        boolean isNewTimeRule();
        boolean isEditMode();
    }

    public interface TimeRuleRouter extends BaseCmdFactory
    {
        void openDetailScreen(final TimeRuleDetailResponse timeRuleResponse, final String sessionId, final String homeId, final HashMap<String, String> extraParams);
        void openBottomSheet(final TimeRuleDetailResponse timeRuleResponse, final String sessionId, final String homeId, final HashMap<String, String> extraParams);
    }


    public interface TimeRulePresenterActions<P extends BaseView> extends Interactor<P> {
        void updateTimeRule(final String homeId, final TimeRuleDetailResponse request, final UpdateType ruleType);
        void createTimeRule(final String homeId, final TimeRuleDetailResponse request);
    }
}
