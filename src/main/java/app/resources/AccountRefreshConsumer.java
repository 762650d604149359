/*
 * Rx callback that takes an account ID and asks the presenter's unpaid-bill repository to refresh
 * it, using the force flag fixed when refresh created this consumer.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class AccountRefreshConsumer implements Consumer
{
    private final AccountUnpaidBillsPresenter presenter;
    private final boolean forceRefresh;
    
    public AccountRefreshConsumer(final AccountUnpaidBillsPresenter presenter, final boolean forceRefresh) {
        this.presenter = presenter;
        this.forceRefresh = forceRefresh;
    }
    
    @Override
    public final void accept(final Object o) {
        this.presenter.unpaidBillRepository.refresh((String)o, this.forceRefresh);
    }
}
