/*
 * Rx error callback that passes a throwable to the captured view's showError; UnpaidBillsPresenter
 * uses it for both of its total calculations.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PresenterErrorConsumer implements Consumer
{
    private final UnpaidBillsContract.BillsView view;
    
    public PresenterErrorConsumer(final UnpaidBillsContract.BillsView view) {
        this.view = view;
    }
    
    @Override
    public final void accept(final Object o) {
        this.view.showError((Throwable)o);
    }
}
