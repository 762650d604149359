/*
 * Click listener that ignores the clicked view and forwards each tap to
 * AddBillingAddressActivity.handleClick for the activity given at construction.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;

public final class AddBillingAddressClickListener implements View.OnClickListener {
	private final AddBillingAddressActivity activity;

	public AddBillingAddressClickListener(AddBillingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AddBillingAddressActivity.handleClick(this.activity);
	}
}
