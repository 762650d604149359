/*
 * Base presenter for time rule screens that reports analytics about the rule the view currently
 * shows. sendTimeRuleEvent starts from a copy of the view's extra parameters. It adds session,
 * home and rule identifiers and rule details derived through ContactDetailsMapper. The result is
 * sent under the HGW category with the caller's action status. The tracker comes from a Dagger
 * Lazy, so it is only resolved when the first event is sent.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import dagger.Lazy;

import java.util.HashMap;

public abstract class BaseTimeRulePresenter<V extends TimeRuleContracts2.TimeRuleView2, R extends TimeRuleContracts2.TimeRuleRouter, I extends TimeRuleContracts2.TimeRulePresenterActions> extends BasePresenter<V, R, I> implements TimeRuleContracts2.TimeRuleLifecycle
{
    protected AnalyticsConfig analyticsConfig;
    protected Lazy<AnalyticsTracker2> trackerLazy;

    public BaseTimeRulePresenter(V view, I actions, R router, AnalyticsConfig analyticsConfig, Lazy<AnalyticsTracker2> trackerLazy)
    {
        super(view, router, actions);
        this.analyticsConfig = analyticsConfig;
        this.trackerLazy = trackerLazy;
    }

    // Identifiers are sent both encrypted and hashed.
    protected final void sendTimeRuleEvent(final String actionStatus)
    {
        TimeRuleDetailResponse response = mView.getTimeRule();
        AnalyticsEvent event = AnalyticsEvent.fromParams(getTrackingParams());
        // getSessionId and getHomeId are each called twice, once for the encrypted value and once
        // for the hashed value, so both calls must return the same value.
        event.params.put("sid", CipherHelper.encrypt(analyticsConfig, mView.getSessionId(), true));
        event.params.put("sid_hash", HashUtil.hash(mView.getSessionId()));
        event.params.put("hgw_homeid", CipherHelper.encrypt(analyticsConfig, mView.getHomeId(), true));
        event.params.put("hgw_homeid_hashed", HashUtil.hash(mView.getHomeId()));
        event.params.put("hgw_ruleid", CipherHelper.encrypt(analyticsConfig, mView.getTimeRule().getId(), true));
        event.params.put("hgw_ruleid_hashed", HashUtil.hash(mView.getTimeRule().getId()));
        event.params.put("time_rule_name", response.getName());
        // The device count falls back to 0 when the rule has no device list. For example, a null
        // list gives "0" and a list of three devices gives "3".
        event.params.put("cnt_chosen_devices", String.valueOf(response.getDevices() != null ? response.getDevices().size() : 0));
        event.params.put("chosen_periods", ContactDetailsMapper.formatDays(response.getDays()));
        // active_now and all_devices_affected are fixed strings and are not read from the rule.
        event.params.put("active_now", "yes");
        event.params.put("time_rule_type", ContactDetailsMapper.getRuleType(response));
        event.params.put("all_devices_affected", "false");
        event.params.put("daily_chosen_time_periods", ContactDetailsMapper.formatTimePeriods(response));
        trackerLazy.get().trackEvent("HGW", actionStatus, event);
    }

    /**
     * Returns a shallow HashMap clone of the view's extra parameters, or an empty map when the
     * view returns null. The caller therefore works on its own map rather than the view's.
     */
    protected final HashMap<String, String> getTrackingParams()
    {
        HashMap<String, String> params = mView.getExtraParams();
        params = params == null ? new HashMap<>() : params;
        return (HashMap<String, String>) params.clone();
    }
}
