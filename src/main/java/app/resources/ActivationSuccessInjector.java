package app.resources;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;

import dagger.MembersInjector;

/**
 * Each setter writes one field of an existing activity directly, so injection must run after the
 * activity is constructed.
 */
public final class ActivationSuccessInjector implements MembersInjector<ActivationSuccessActivity> {
    public static void injectBuilder(ActivationSuccessActivity activationSuccessActivity, BenefitsServiceBuilder benefitsServiceBuilder) {
        activationSuccessActivity.mBuilder = benefitsServiceBuilder;
    }

    public static void injectAppRatingBuilder(ActivationSuccessActivity activationSuccessActivity, IAppRatingBuilder iAppRatingBuilder) {
        activationSuccessActivity.mAppRatingBuilder = iAppRatingBuilder;
    }
}
