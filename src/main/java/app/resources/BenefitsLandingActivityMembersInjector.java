/*
 * Dagger members injector for BenefitsLandingActivity: each injectMembers call draws one
 * BenefitsServiceBuilder from the held provider and passes it to the static injectServiceBuilder,
 * which writes the activity's field directly.
 */
package app.resources;

import com.meldalio.oneapp.service.components.benefits.component.benefitslanding.BenefitsLandingActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BenefitsLandingActivityMembersInjector implements MembersInjector<BenefitsLandingActivity> {
    private final Provider<BenefitsServiceBuilder> mServiceBuilderProvider;

    private BenefitsLandingActivityMembersInjector(Provider<BenefitsServiceBuilder> mServiceBuilderProvider) {
        this.mServiceBuilderProvider = mServiceBuilderProvider;
    }

    public static MembersInjector<BenefitsLandingActivity> create(Provider<BenefitsServiceBuilder> mServiceBuilderProvider) {
        return new BenefitsLandingActivityMembersInjector(mServiceBuilderProvider);
    }

    @Override
    public void injectMembers(BenefitsLandingActivity instance) {
        injectServiceBuilder(instance, mServiceBuilderProvider.get());
    }

    /**
     * Static so the field can be set from a ready builder without an injector; a null argument
     * simply leaves the field null.
     */
    public static void injectServiceBuilder(BenefitsLandingActivity instance, BenefitsServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
