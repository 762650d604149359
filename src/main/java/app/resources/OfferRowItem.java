package app.resources;

import com.meldalio.oneapp.service.data.entities.service.Offer;

import app.R;

/**
 * A category list's row of an offer.
 */
public final class OfferRowItem extends BaseItem<Offer> {
    public OfferRowItem(Offer offer) {
        super(offer, true);
        setLayoutId(R.layout.addon_category_row);
    }
}
