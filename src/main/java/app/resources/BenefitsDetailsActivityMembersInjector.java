package app.resources;

import com.meldalio.oneapp.service.components.benefits.component.benefitsdetails.BenefitsDetailsActivity;

import app.resources.nak;

/**
 * Assigns the benefits service builder straight to the activity field, which must be public.
 */
public final class BenefitsDetailsActivityMembersInjector implements nak<BenefitsDetailsActivity> {
    public static void injectServiceBuilder(BenefitsDetailsActivity instance, BenefitsServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
