/*
 * Click listener that ignores the clicked view and forwards each tap to
 * AddBillingAddressActivity.handleSecondClick for the activity given at construction.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;

public final class AddBillingAddressSecondClickListener implements View.OnClickListener {
	private final AddBillingAddressActivity activity;

	public AddBillingAddressSecondClickListener(AddBillingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AddBillingAddressActivity.handleSecondClick(this.activity);
	}
}
