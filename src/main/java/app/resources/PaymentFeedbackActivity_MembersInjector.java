/*
 * Dagger members injector that fills two fields of PaymentFeedbackActivity from providers. create
 * wraps the providers. injectMembers asks each provider for a value, navigator first and rating
 * builder second, and writes each through a static inject method. Those static methods can also
 * set a single field directly.
 */
package app.resources;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentFeedbackActivity_MembersInjector implements MembersInjector<PaymentFeedbackActivity> {
    private final Provider<PaymentNavigator> paymentNavigatorProvider;

    private final Provider<IAppRatingBuilder> iAppRatingBuilderProvider;

    private PaymentFeedbackActivity_MembersInjector(Provider<PaymentNavigator> paymentNavigatorProvider, Provider<IAppRatingBuilder> iAppRatingBuilderProvider) {
        this.paymentNavigatorProvider = paymentNavigatorProvider;
        this.iAppRatingBuilderProvider = iAppRatingBuilderProvider;
    }

    public static MembersInjector<PaymentFeedbackActivity> create(Provider<PaymentNavigator> paymentNavigatorProvider, Provider<IAppRatingBuilder> iAppRatingBuilderProvider) {
        return new PaymentFeedbackActivity_MembersInjector(paymentNavigatorProvider, iAppRatingBuilderProvider);
    }

    @Override
    public void injectMembers(PaymentFeedbackActivity instance) {
        // get runs on every injectMembers call; whether it yields a new object depends on the
        // provider.
        injectPaymentBuilder(instance, paymentNavigatorProvider.get());
        injectAppRatingBuilder(instance, iAppRatingBuilderProvider.get());
    }

    /**
     * The navigator is stored in the field named mPaymentBuilder.
     */
    public static void injectPaymentBuilder(PaymentFeedbackActivity paymentFeedbackActivity, PaymentNavigator paymentNavigator) {
        paymentFeedbackActivity.mPaymentBuilder = paymentNavigator;
    }

    public static void injectAppRatingBuilder(PaymentFeedbackActivity paymentFeedbackActivity, IAppRatingBuilder iAppRatingBuilder) {
        paymentFeedbackActivity.mAppRatingBuilder = iAppRatingBuilder;
    }
}
