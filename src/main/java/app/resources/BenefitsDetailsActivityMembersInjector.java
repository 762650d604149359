/*
 * Dagger members injector for BenefitsDetailsActivity: injectMembers asks the held provider for a
 * BenefitsServiceBuilder on each call and stores it through the static injectServiceBuilder, which
 * assigns the activity's field directly.
 */
package app.resources;

import com.meldalio.oneapp.service.components.benefits.component.benefitsdetails.BenefitsDetailsActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BenefitsDetailsActivityMembersInjector implements MembersInjector<BenefitsDetailsActivity> {
    private final Provider<BenefitsServiceBuilder> mServiceBuilderProvider;

    private BenefitsDetailsActivityMembersInjector(Provider<BenefitsServiceBuilder> mServiceBuilderProvider) {
        this.mServiceBuilderProvider = mServiceBuilderProvider;
    }

    public static MembersInjector<BenefitsDetailsActivity> create(Provider<BenefitsServiceBuilder> mServiceBuilderProvider) {
        return new BenefitsDetailsActivityMembersInjector(mServiceBuilderProvider);
    }

    @Override
    public void injectMembers(BenefitsDetailsActivity instance) {
        injectServiceBuilder(instance, mServiceBuilderProvider.get());
    }

    /**
     * Static and provider-free, so a caller already holding a builder can set the field without
     * creating an injector; it does no null check.
     */
    public static void injectServiceBuilder(BenefitsDetailsActivity instance, BenefitsServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
