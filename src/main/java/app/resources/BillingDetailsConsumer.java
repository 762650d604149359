/*
 * Rx consumer that keeps the support form presenter it was built with and, for each bill-items
 * response, passes both to the presenter's static onBillItemsLoaded handler.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;

import io.reactivex.functions.Consumer;

/**
 * Shows the items of the selected bill on the form.
 */
final class BillingDetailsConsumer implements Consumer<BillingItemResponse> {
    private final SupportFormPresenterImpl presenter;

    BillingDetailsConsumer(SupportFormPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BillingItemResponse response) {
        SupportFormPresenterImpl.onBillItemsLoaded(presenter, response);
    }
}
