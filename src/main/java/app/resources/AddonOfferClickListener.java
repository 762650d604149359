/*
 * Forwards a tap on an offer row to the category-addon presenter. On each click it looks the
 * presenter up through the adapter's fragment and passes on the offer captured at construction;
 * the listener keeps no other state.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment;
import com.meldalio.oneapp.service.data.entities.service.Offer;

public final class AddonOfferClickListener implements View.OnClickListener {

    private final CategoryAddonFragment.ItemAdapter fragmentCallback;
    private final Offer offer;

    @Override
    public final void onClick(View view) {
        ((CategoryAddonContract.Presenter) CategoryAddonFragment.getPresenterForOffer(fragmentCallback.fragment))
                .onOfferClicked(offer);
    }

    public AddonOfferClickListener(CategoryAddonFragment.ItemAdapter fragmentCallback, Offer offer) {
        this.fragmentCallback = fragmentCallback;
        this.offer = offer;
    }
}
