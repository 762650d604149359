/*
 * Presenter that, in onCreate, builds one BarcodeScannerListItemView, ties it to the presenter's
 * lifecycle stream and host view, hides the item's own start and cancel buttons, and hands it to
 * the host. startScanning and stopScanning then forward to that item view. They must not run
 * before onCreate, because listItemView is null until then.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.view.View;

import com.meldalio.oneapp.core.components.barcodescanner.BarcodeScannerListItemView;

import app.resources.BarcodeScannerListItemContract.BarcodeScannerListItemHostView;
import app.resources.BarcodeScannerListItemContract.BarcodeScannerListItemPresenter;

public final class BarcodeScannerListItemPresenterImpl
		extends BasePresenter<BarcodeScannerListItemHostView, Object, Object>
		implements BarcodeScannerListItemPresenter {
	BarcodeScannerConfig scannerConfig;
	private BarcodeScannerListItemView listItemView;

	public BarcodeScannerListItemPresenterImpl(BarcodeScannerListItemHostView hostView,
	                                           BarcodeScannerConfig scannerConfig) {
		super(hostView);
		// Passed unchanged to the item view that onCreate builds.
		this.scannerConfig = scannerConfig;
	}

	@Override
	@SuppressLint("CheckResult")
	public void onCreate() {
		super.onCreate();
		listItemView = new BarcodeScannerListItemView(mView.getViewContext(), scannerConfig);
		listItemView.bindToLifecycle(mLifecycleObservable);
		// The host view must also implement BarcodeHostView, or this cast throws
		// ClassCastException.
		listItemView.setBarcodeHostView((BarcodeHostView) mView);
		BarcodeScannerListItemView view = listItemView;
		// Scanning is driven by the host, so the item's own buttons are hidden
		view.mStartScanningButton.setVisibility(View.GONE);
		view.mCancelScanningButton.setVisibility(View.GONE);
		// Added only after it is configured, so the host never shows the item with its own buttons
		// visible.
		mView.addListItemView(listItemView);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void startScanning() {
		listItemView.startScanning();
	}

	@Override
	public void stopScanning() {
		listItemView.stopScanning();
	}
}
