/*
 * Dagger members injector for ChooseAddonPlanFragment. create wraps a provider, and injectMembers
 * takes one ServiceBuilder from it per injection and writes it to the fragment's mServiceBuilder
 * field. The static setter does the same write for callers that already hold an instance.
 */
package app.resources;

import com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseAddonPlanFragmentInjector implements MembersInjector<ChooseAddonPlanFragment> {
    private final Provider<ServiceBuilder> serviceBuilderProvider;

    private ChooseAddonPlanFragmentInjector(Provider<ServiceBuilder> serviceBuilderProvider) {
        this.serviceBuilderProvider = serviceBuilderProvider;
    }

    public static MembersInjector<ChooseAddonPlanFragment> create(Provider<ServiceBuilder> serviceBuilderProvider) {
        return new ChooseAddonPlanFragmentInjector(serviceBuilderProvider);
    }

    @Override
    public void injectMembers(ChooseAddonPlanFragment instance) {
        injectServiceBuilder(instance, serviceBuilderProvider.get());
    }

    /**
     * Sets the {@code mServiceBuilder} field of the fragment.
     */
    public static void injectServiceBuilder(ChooseAddonPlanFragment fragment, ServiceBuilder serviceBuilder) {
        fragment.mServiceBuilder = serviceBuilder;
    }
}
