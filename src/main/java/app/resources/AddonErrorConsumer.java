/*
 * Adapts an Rx failure callback to a static presenter method: each Throwable is passed on together
 * with the presenter held since construction.
 */
package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Hands the add-on sheet's Throwable to AddonPlanPresenterImpl.onAddonLoadFailed.
 */
final class AddonErrorConsumer implements Consumer<Throwable> {
    private final AddonPlanPresenterImpl interactor;

    AddonErrorConsumer(AddonPlanPresenterImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Throwable value) {
        AddonPlanPresenterImpl.onAddonLoadFailed(interactor, value);
    }
}
