package app.resources;

import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;

import dagger.MembersInjector;

public final class AddBillingAddressPaymentBuilderInjector implements MembersInjector<AddBillingAddressActivity> {
	/**
	 * Assigns the navigator to mPaymentBuilder directly. There is no null check, so a null is
	 * stored as is.
	 */
	public static void injectPaymentBuilder(AddBillingAddressActivity instance, PaymentNavigator paymentBuilder) {
		instance.mPaymentBuilder = paymentBuilder;
	}
}
