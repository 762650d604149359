/*
 * Dagger members injector that fills EditSlaveSimInfoFragment.mBuilder with a ServiceBuilder taken
 * from a provider. create wraps the provider. injectMembers calls get on it at each injection and
 * hands the value to the static injectBuilder, which callers can also use directly to set the
 * field with a ready object.
 */
package app.resources;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditSlaveSimInjector implements MembersInjector<EditSlaveSimInfoFragment> {
    private final Provider<ServiceBuilder> serviceBuilderProvider;

    private EditSlaveSimInjector(Provider<ServiceBuilder> serviceBuilderProvider) {
        this.serviceBuilderProvider = serviceBuilderProvider;
    }

    public static MembersInjector<EditSlaveSimInfoFragment> create(Provider<ServiceBuilder> serviceBuilderProvider) {
        return new EditSlaveSimInjector(serviceBuilderProvider);
    }

    @Override
    public void injectMembers(EditSlaveSimInfoFragment instance) {
        injectBuilder(instance, serviceBuilderProvider.get());
    }

    public static void injectBuilder(EditSlaveSimInfoFragment editSlaveSimInfoFragment, ServiceBuilder serviceBuilder) {
        editSlaveSimInfoFragment.mBuilder = serviceBuilder;
    }
}
