package app.resources;

import com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

import dagger.MembersInjector;

/**
 * Static setters for three fields of ApplyTimeRuleFragment: builder, dashboard display manager and
 * alert manager. Each one writes the field directly with no null check.
 */
public final class ApplyTimeRuleFragmentInjector implements MembersInjector<ApplyTimeRuleFragment> {

    public static void injectBuilder(ApplyTimeRuleFragment instance, HgwComponent partBuilder) {
        instance.mBuilder = partBuilder;
    }
    
    public static void injectDashboardDisplayManager(ApplyTimeRuleFragment instance,
                                                     IHgwDashboardDisplayManager dashboardDisplayManager) {
        instance.mHgwDashboardDisplayManager = dashboardDisplayManager;
    }

    public static void injectAlertManager(ApplyTimeRuleFragment instance,
                                          AlertManager alertManager) {
        instance.mAlertManager = alertManager;
    }
}
