/*
 * Adapts an Rx success callback to a static presenter method: each Addon that arrives is passed to
 * onAddonLoaded along with the presenter held since construction.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.Addon;

import io.reactivex.functions.Consumer;

/**
 * Hands the add-on sheet's Addon to AddonPlanPresenterImpl.onAddonLoaded.
 */
final class AddonLoadedConsumer implements Consumer<Addon> {
    private final AddonPlanPresenterImpl interactor;

    AddonLoadedConsumer(AddonPlanPresenterImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Addon value) {
        AddonPlanPresenterImpl.onAddonLoaded(interactor, value);
    }
}
