package app.resources;

import com.meldalio.oneapp.service.components.benefits.component.benefitsdetails.BenefitsDetailsActivity;

import dagger.MembersInjector;

/**
 * Assigns the benefits service builder straight to the activity field, which must be public.
 */
public final class BenefitsDetailsActivityMembersInjector implements MembersInjector<BenefitsDetailsActivity> {
    public static void injectServiceBuilder(BenefitsDetailsActivity instance, BenefitsServiceBuilder mServiceBuilder) {
        instance.mServiceBuilder = mServiceBuilder;
    }
}
