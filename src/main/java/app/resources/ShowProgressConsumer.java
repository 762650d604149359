/*
 * The doOnSubscribe callback of the barcode Single. It ignores the Disposable it receives and
 * switches the view's loading indicator on.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ShowProgressConsumer implements Consumer {
    private final BarcodePaymentPresenter presenter;

    public ShowProgressConsumer(BarcodePaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object disposable) {
        presenter.mView.setLoading(true);
    }
}
