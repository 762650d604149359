/*
 * Rx error callback for AccountUnpaidBillsPresenter's total calculation; it hands the throwable to
 * the captured view's showError.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ViewErrorConsumer implements Consumer
{
    private final UnpaidBillsContract.BillsView view;
    
    public ViewErrorConsumer(final UnpaidBillsContract.BillsView view) {
        this.view = view;
    }
    
    @Override
    public final void accept(final Object o) {
        this.view.showError((Throwable)o);
    }
}
