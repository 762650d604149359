package app.resources;

import com.meldalio.oneapp.service.components.benefits.component.benefitslanding.BenefitsLandingActivity;

import dagger.MembersInjector;

/**
 * Assigns the benefits service builder straight to the activity field, which must be public.
 */
public final class BenefitsLandingActivityMembersInjector implements MembersInjector<BenefitsLandingActivity> {
    public static void injectServiceBuilder(BenefitsLandingActivity instance, BenefitsServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
