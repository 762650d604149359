/*
 * Dagger members injector for AddBillingAddressActivity. create wraps a PaymentNavigator provider,
 * and each injectMembers call takes an instance from that provider and writes it into the
 * activity's mPaymentBuilder field.
 */
package app.resources;

import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddBillingAddressPaymentBuilderInjector implements MembersInjector<AddBillingAddressActivity> {
	private final Provider<PaymentNavigator> paymentBuilderProvider;

	private AddBillingAddressPaymentBuilderInjector(Provider<PaymentNavigator> paymentBuilderProvider) {
		this.paymentBuilderProvider = paymentBuilderProvider;
	}

	public static MembersInjector<AddBillingAddressActivity> create(Provider<PaymentNavigator> paymentBuilderProvider) {
		return new AddBillingAddressPaymentBuilderInjector(paymentBuilderProvider);
	}

	@Override
	public void injectMembers(AddBillingAddressActivity instance) {
		// get() is called on every injection, so whether activities share one navigator depends on
		// the provider's scope.
		injectPaymentBuilder(instance, paymentBuilderProvider.get());
	}

	/**
	 * Can be called on its own to set the field with a navigator already in hand, without a
	 * provider.
	 */
	public static void injectPaymentBuilder(AddBillingAddressActivity instance, PaymentNavigator paymentBuilder) {
		instance.mPaymentBuilder = paymentBuilder;
	}
}
