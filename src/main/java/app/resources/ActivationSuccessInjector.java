/*
 * Dagger members injector that fills two fields of ActivationSuccessActivity. injectMembers takes
 * one instance from each Provider and writes it through the matching static inject method. Those
 * methods can also be called alone to set a single field. get() is called on both providers every
 * time injectMembers runs, not when the injector is created.
 */
package app.resources;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivationSuccessInjector implements MembersInjector<ActivationSuccessActivity> {
    private final Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider;

    private final Provider<IAppRatingBuilder> iAppRatingBuilderProvider;

    /**
     * The constructor is private, so instances are obtained only through create.
     */
    private ActivationSuccessInjector(Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider, Provider<IAppRatingBuilder> iAppRatingBuilderProvider) {
        this.benefitsServiceBuilderProvider = benefitsServiceBuilderProvider;
        this.iAppRatingBuilderProvider = iAppRatingBuilderProvider;
    }

    public static MembersInjector<ActivationSuccessActivity> create(Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider, Provider<IAppRatingBuilder> iAppRatingBuilderProvider) {
        return new ActivationSuccessInjector(benefitsServiceBuilderProvider, iAppRatingBuilderProvider);
    }

    @Override
    public void injectMembers(ActivationSuccessActivity instance) {
        // The builder is set before the rating builder. If a provider's get() throws, the fields
        // already set keep their values and the later ones are left untouched.
        injectBuilder(instance, benefitsServiceBuilderProvider.get());
        injectAppRatingBuilder(instance, iAppRatingBuilderProvider.get());
    }

    public static void injectBuilder(ActivationSuccessActivity activationSuccessActivity, BenefitsServiceBuilder benefitsServiceBuilder) {
        // Assigns the activity's field directly from another package, so mBuilder and
        // mAppRatingBuilder must be public for this to compile.
        activationSuccessActivity.mBuilder = benefitsServiceBuilder;
    }

    public static void injectAppRatingBuilder(ActivationSuccessActivity activationSuccessActivity, IAppRatingBuilder iAppRatingBuilder) {
        activationSuccessActivity.mAppRatingBuilder = iAppRatingBuilder;
    }
}
