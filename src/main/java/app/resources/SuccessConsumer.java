/*
 * Forwards an emitted MagentaUpgradeResult to the presenter's onUpgradeResult. In
 * MagentaUpgradePresenter that method reports success and opens the upgrade activity with the
 * result.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class SuccessConsumer implements Consumer
{
    private final MagentaOfferSummaryContract.UpgradePresenter presenter;
    
    public SuccessConsumer(final MagentaOfferSummaryContract.UpgradePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(final Object value) {
        this.presenter.onUpgradeResult((MagentaUpgradeResult)value);
    }
}
