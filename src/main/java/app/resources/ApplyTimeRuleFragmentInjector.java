/*
 * Fills three fields of an ApplyTimeRuleFragment from Dagger providers: the component used to
 * build its parts, the dashboard display manager and the alert manager. A caller gets an instance
 * from create, then calls injectMembers once for each fragment. That call asks each provider for a
 * value and hands it to the matching static setter. The static setters can also be called on their
 * own to set a single field.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyTimeRuleFragmentInjector implements MembersInjector<ApplyTimeRuleFragment> {
    private final Provider<HgwComponent> partBuilderProvider;

    private final Provider<IHgwDashboardDisplayManager> dashboardDisplayManagerProvider;

    private final Provider<AlertManager> alertManagerProvider;

    /**
     * Private, so instances come only from create. The providers are stored rather than their
     * values, so values are fetched when injection happens, not at construction.
     */
    private ApplyTimeRuleFragmentInjector(Provider<HgwComponent> partBuilderProvider, Provider<IHgwDashboardDisplayManager> dashboardDisplayManagerProvider, Provider<AlertManager> alertManagerProvider) {
        this.partBuilderProvider = partBuilderProvider;
        this.dashboardDisplayManagerProvider = dashboardDisplayManagerProvider;
        this.alertManagerProvider = alertManagerProvider;
    }

    public static MembersInjector<ApplyTimeRuleFragment> create(Provider<HgwComponent> partBuilderProvider, Provider<IHgwDashboardDisplayManager> dashboardDisplayManagerProvider, Provider<AlertManager> alertManagerProvider) {
        return new ApplyTimeRuleFragmentInjector(partBuilderProvider, dashboardDisplayManagerProvider, alertManagerProvider);
    }

    @Override
    public void injectMembers(ApplyTimeRuleFragment instance) {
        // Fields are set in a fixed order: builder, then dashboard display manager, then alert
        // manager. Each provider's get runs once per injectMembers call.
        injectBuilder(instance, partBuilderProvider.get());
        injectDashboardDisplayManager(instance, dashboardDisplayManagerProvider.get());
        injectAlertManager(instance, alertManagerProvider.get());
    }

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
