/*
 * Click listener bound to one activity and one PaymentItem2. Each tap passes both to
 * AddBillingAddressActivity.handlePaymentItemClick, so each listed payment item needs its own
 * instance to report itself.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;

public final class AddBillingAddressPaymentClickListener implements View.OnClickListener {
	private final AddBillingAddressActivity activity;
	private final PaymentItem2 paymentMethod;

	public AddBillingAddressPaymentClickListener(AddBillingAddressActivity activity, PaymentItem2 paymentMethod) {
		this.activity = activity;
		this.paymentMethod = paymentMethod;
	}

	@Override
	public final void onClick(View view) {
		AddBillingAddressActivity.handlePaymentItemClick(this.activity, this.paymentMethod);
	}
}
