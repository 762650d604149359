/*
 * Adapts an RxJava error callback to AddonPlanPresenterImpl's static onOrderFailed, passing the
 * presenter it holds. The received Throwable is not passed on.
 */
package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Hands the add-on sheet's Throwable to AddonPlanPresenterImpl.onOrderFailed.
 */
final class OrderFailureConsumer implements Consumer<Throwable> {
    private final AddonPlanPresenterImpl interactor;

    OrderFailureConsumer(AddonPlanPresenterImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Throwable value) {
        AddonPlanPresenterImpl.onOrderFailed(interactor);
    }
}
