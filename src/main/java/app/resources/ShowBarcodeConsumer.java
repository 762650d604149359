/*
 * The success consumer of the barcode Single. It casts the rendered value to Bitmap and passes it
 * to the barcode presenter's view through showBarcode.
 */
package app.resources;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class ShowBarcodeConsumer implements Consumer {
    private final BarcodePaymentPresenter presenter;

    public ShowBarcodeConsumer(BarcodePaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object bitmap) {
        this.presenter.mView.showBarcode((Bitmap) bitmap);
    }
}
