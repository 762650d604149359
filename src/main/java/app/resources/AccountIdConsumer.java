package app.resources;

import app.resources.ncm;

/**
 * Casts each emitted account id to String and hands it to loadBills.
 */
final class AccountIdConsumer implements ncm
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
