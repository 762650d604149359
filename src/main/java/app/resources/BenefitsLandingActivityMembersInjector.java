package app.resources;

import com.meldalio.oneapp.service.components.benefits.component.benefitslanding.BenefitsLandingActivity;

import app.resources.nak;

/**
 * Assigns the benefits service builder straight to the activity field, which must be public.
 */
public final class BenefitsLandingActivityMembersInjector implements nak<BenefitsLandingActivity> {
    public static void injectServiceBuilder(BenefitsLandingActivity instance, BenefitsServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
