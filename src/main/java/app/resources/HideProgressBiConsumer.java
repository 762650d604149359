/*
 * A doOnEvent callback that receives either a value or an error, with the other argument null. In
 * both cases it switches the barcode presenter's loading indicator off.
 */
package app.resources;

import io.reactivex.functions.BiConsumer;

final class HideProgressBiConsumer implements BiConsumer {
    private final BarcodePaymentPresenter presenter;

    public HideProgressBiConsumer(BarcodePaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value, Object error) {
        presenter.mView.setLoading(false);
    }
}
