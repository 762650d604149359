/*
 * Pairs a barcode scanner list item's host view and presenter: the host receives the created item
 * view, and the presenter starts and stops scanning.
 */
package app.resources;

import com.meldalio.oneapp.core.components.barcodescanner.BarcodeScannerListItemView;

public final class BarcodeScannerListItemContract {

	public interface BarcodeScannerListItemHostView extends BaseView2<BarcodeScannerListItemPresenter> {
		void addListItemView(BarcodeScannerListItemView view);
	}

	public interface BarcodeScannerListItemPresenter extends BaseView {
		void startScanning();

		void stopScanning();
	}
}
