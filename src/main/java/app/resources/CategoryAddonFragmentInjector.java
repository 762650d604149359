/*
 * Dagger members injector for CategoryAddonFragment. create wraps a provider, and injectMembers
 * asks that provider for a BenefitsServiceBuilder on every injection and stores it in the
 * fragment's mServiceBuilder field. The static setter does the same write for callers that already
 * hold an instance.
 */
package app.resources;

import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoryAddonFragmentInjector implements MembersInjector<CategoryAddonFragment> {
    private final Provider<BenefitsServiceBuilder> serviceBuilderProvider;

    private CategoryAddonFragmentInjector(Provider<BenefitsServiceBuilder> serviceBuilderProvider) {
        this.serviceBuilderProvider = serviceBuilderProvider;
    }

    public static MembersInjector<CategoryAddonFragment> create(Provider<BenefitsServiceBuilder> serviceBuilderProvider) {
        return new CategoryAddonFragmentInjector(serviceBuilderProvider);
    }

    @Override
    public void injectMembers(CategoryAddonFragment instance) {
        // The provider is called once per injection; whether it hands back a shared instance
        // depends on its binding.
        injectServiceBuilder(instance, serviceBuilderProvider.get());
    }

    /**
     * Sets the {@code mServiceBuilder} field of the fragment.
     */
    public static void injectServiceBuilder(CategoryAddonFragment fragment, BenefitsServiceBuilder serviceBuilder) {
        fragment.mServiceBuilder = serviceBuilder;
    }
}
