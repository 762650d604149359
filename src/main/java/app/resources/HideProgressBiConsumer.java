package app.resources;

import app.resources.nci;

final class HideProgressBiConsumer implements nci {
    private final BarcodePaymentPresenter presenter;

    public HideProgressBiConsumer(BarcodePaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Ignores both value and error, so loading ends on success and on failure.
     */
    @Override
    public final void ˊ(Object value, Object error) {
        presenter.mView.setLoading(false);
    }
}
