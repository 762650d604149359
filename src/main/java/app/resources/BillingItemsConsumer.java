package app.resources;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Shows the bills of the selected billing account on the form.
 */
final class BillingItemsConsumer implements Consumer<List> {
    private final SupportFormPresenterImpl presenter;

    BillingItemsConsumer(SupportFormPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List billingDates) {
        SupportFormPresenterImpl.onBillingDatesLoaded(presenter, billingDates);
    }
}
