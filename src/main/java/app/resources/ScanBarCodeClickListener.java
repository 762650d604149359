/*
 * Click listener that ignores the clicked view and forwards each tap to
 * ScanBarCodeActivity.handleClick for the activity it was built with.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.ScanBarCode.ScanBarCodeActivity;

public final class ScanBarCodeClickListener implements View.OnClickListener {
	private final ScanBarCodeActivity activity;

	public ScanBarCodeClickListener(ScanBarCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ScanBarCodeActivity.handleClick(this.activity);
	}
}
