/*
 * Dagger members injector for SlaveSimFragment that sets two fields: mBuilder from a
 * ServiceBuilder provider and mAlertManager from an AlertManager provider. create stores both
 * providers. injectMembers calls get on each at every injection, builder first, and passes the
 * values to the static setters, which can also be called directly with ready objects.
 */
package app.resources;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SlaveSimInjector implements MembersInjector<SlaveSimFragment> {
    private final Provider<ServiceBuilder> serviceBuilderProvider;

    private final Provider<AlertManager> alertManagerProvider;

    private SlaveSimInjector(Provider<ServiceBuilder> serviceBuilderProvider, Provider<AlertManager> alertManagerProvider) {
        this.serviceBuilderProvider = serviceBuilderProvider;
        this.alertManagerProvider = alertManagerProvider;
    }

    public static MembersInjector<SlaveSimFragment> create(Provider<ServiceBuilder> serviceBuilderProvider, Provider<AlertManager> alertManagerProvider) {
        return new SlaveSimInjector(serviceBuilderProvider, alertManagerProvider);
    }

    @Override
    public void injectMembers(SlaveSimFragment instance) {
        // Each provider is asked once per injectMembers call; whether it returns a shared or a new
        // object depends on how it is bound.
        injectBuilder(instance, serviceBuilderProvider.get());
        injectAlertManager(instance, alertManagerProvider.get());
    }

    public static void injectBuilder(SlaveSimFragment slaveSimFragment, ServiceBuilder serviceBuilder) {
        slaveSimFragment.mBuilder = serviceBuilder;
    }

    public static void injectAlertManager(SlaveSimFragment slaveSimFragment, AlertManager alertManager) {
        slaveSimFragment.mAlertManager = alertManager;
    }
}
