package app.resources;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into the activity's fields. Those fields must be reachable from
 * this package, because the activity lives in another package.
 */
public final class PaymentFeedbackActivity_MembersInjector implements MembersInjector<PaymentFeedbackActivity> {
    public static void injectPaymentBuilder(PaymentFeedbackActivity paymentFeedbackActivity, PaymentNavigator paymentNavigator) {
        paymentFeedbackActivity.mPaymentBuilder = paymentNavigator;
    }

    public static void injectAppRatingBuilder(PaymentFeedbackActivity paymentFeedbackActivity, IAppRatingBuilder iAppRatingBuilder) {
        paymentFeedbackActivity.mAppRatingBuilder = iAppRatingBuilder;
    }
}
