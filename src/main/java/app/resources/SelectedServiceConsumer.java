/*
 * Hands the service chosen by onCreate's firstElement stream to the presenter's view through
 * selectService; null values are skipped.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class SelectedServiceConsumer implements Consumer
{
    private final MagentaUpgradePresenter presenter;
    
    public SelectedServiceConsumer(final MagentaUpgradePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(final Object value) {
        if (value != null) {
            this.presenter.mView.selectService((MagentaOfferService)value);
        }
    }
}
