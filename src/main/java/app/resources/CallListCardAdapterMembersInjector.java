/*
 * Dagger members injector that sets a CallListCardAdapter's service-builder field from a provider,
 * through injectMembers or the static setter.
 */
package app.resources;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CallListCardAdapterMembersInjector implements MembersInjector<CallListCardAdapter> {
    private final Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider;

    private CallListCardAdapterMembersInjector(Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider) {
        this.benefitsServiceBuilderProvider = benefitsServiceBuilderProvider;
    }

    public static MembersInjector<CallListCardAdapter> create(Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider) {
        return new CallListCardAdapterMembersInjector(benefitsServiceBuilderProvider);
    }

    @Override
    public void injectMembers(CallListCardAdapter instance) {
        // The provider is asked on every injection, so whether adapters share one builder depends
        // on the provider's binding.
        injectMServiceBuilder(instance, benefitsServiceBuilderProvider.get());
    }

    /**
     * Public and static so component code can assign the field directly, which requires the
     * adapter's field to be accessible from this package.
     */
    public static void injectMServiceBuilder(CallListCardAdapter callListCardAdapter, BenefitsServiceBuilder benefitsServiceBuilder) {
        callListCardAdapter.mServiceBuilder = benefitsServiceBuilder;
    }
}
