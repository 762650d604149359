/*
 * Click listener that ignores the clicked view and forwards each tap to
 * ScanBarCodeActivity.handleAltClick for the activity it was built with.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.ScanBarCode.ScanBarCodeActivity;

public final class ScanBarCodeAltClickListener implements View.OnClickListener {
	private final ScanBarCodeActivity activity;

	public ScanBarCodeAltClickListener(ScanBarCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ScanBarCodeActivity.handleAltClick(this.activity);
	}
}
