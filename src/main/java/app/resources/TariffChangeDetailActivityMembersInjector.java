/*
 * Dagger members injector that sets a TariffChangeDetailActivity's mServiceBuilder from a
 * provider. create returns a new injector around the provider, and injectMembers asks the provider
 * for a value on each call and passes it to the static setter.
 */
package app.resources;

import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TariffChangeDetailActivityMembersInjector implements MembersInjector<TariffChangeDetailActivity> {
    private final Provider<ServiceBuilder> serviceBuilderProvider;

    private TariffChangeDetailActivityMembersInjector(Provider<ServiceBuilder> serviceBuilderProvider) {
        this.serviceBuilderProvider = serviceBuilderProvider;
    }

    public static MembersInjector<TariffChangeDetailActivity> create(Provider<ServiceBuilder> serviceBuilderProvider) {
        return new TariffChangeDetailActivityMembersInjector(serviceBuilderProvider);
    }

    @Override
    public void injectMembers(TariffChangeDetailActivity instance) {
        injectMServiceBuilder(instance, serviceBuilderProvider.get());
    }

    /**
     * Assigns the field directly, so it must stay accessible from this package.
     */
    public static void injectMServiceBuilder(TariffChangeDetailActivity instance, ServiceBuilder serviceBuilder) {
        instance.mServiceBuilder = serviceBuilder;
    }
}
