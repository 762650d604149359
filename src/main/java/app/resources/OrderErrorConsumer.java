/*
 * Adapts an RxJava error callback to AddonPlanPresenterImpl's static onOrderError, passing the
 * presenter it holds. The Throwable itself is not passed on.
 */
package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Hands the add-on sheet's Throwable to AddonPlanPresenterImpl.onOrderError.
 */
final class OrderErrorConsumer implements Consumer<Throwable> {
    private final AddonPlanPresenterImpl interactor;

    OrderErrorConsumer(AddonPlanPresenterImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Throwable value) {
        AddonPlanPresenterImpl.onOrderError(interactor);
    }
}
