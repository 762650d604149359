/*
 * Receives a loaded billing-cycles response from an Rx subscription and passes it, through the
 * interactor's static hook, to the presenter's showBillingCycles.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;

import io.reactivex.functions.Consumer;

final class BillingCyclesConsumer implements Consumer {
    private final CallListBillingInteractorImpl interactor;

    public BillingCyclesConsumer(CallListBillingInteractorImpl callListBillingInteractorImpl) {
        this.interactor = callListBillingInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes the upstream Single emits a BillingCyclesResponse, and any other type
        // throws ClassCastException inside the subscriber.
        CallListBillingInteractorImpl.onBillingCyclesLoaded(this.interactor, (BillingCyclesResponse) obj);
    }
}
