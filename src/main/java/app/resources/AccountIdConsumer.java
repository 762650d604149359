/*
 * Rx callback that hands each account ID the session emits to the presenter's loadBills, which
 * replaces the bill subscription with one for that ID.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class AccountIdConsumer implements Consumer
{
    private final AccountUnpaidBillsPresenter presenter;
    
    public AccountIdConsumer(final AccountUnpaidBillsPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void accept(final Object o) {
        this.presenter.loadBills((String)o);
    }
}
