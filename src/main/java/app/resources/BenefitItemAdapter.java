/*
 * Picks the row view for a type id, which is a layout resource id; the banner and tiles views
 * receive the click listener, the two header views do not, and ids it does not know go to the base
 * adapter.
 */
package app.resources;

import android.content.Context;
import android.view.View;

/**
 * Makes the benefit rows: the campaign's and a benefit's header, the banners and the tiles, whose
 * clicks go to the listener.
 */
public final class BenefitItemAdapter extends BaseItemAdapter {
    private final BenefitContract.BenefitItemClickListener listener;

    public BenefitItemAdapter(Context context, BenefitContract.BenefitItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View onCreateView(Context viewContext, BaseItem.ViewStyle viewStyle, int typeId) {
        if (typeId == R.layout.benefit_banner) {
            return new BenefitBannerView(viewContext, listener);
        } else if (typeId == R.layout.benefit_tile_header) {
            return new BenefitTileHeaderView(viewContext);
        } else if (typeId == R.layout.benefit_detail_header) {
            return new BenefitDetailHeaderView(viewContext);
        } else if (typeId == R.layout.benefit_tiles) {
            return new BenefitTilesView(viewContext, listener);
        }
        // Any other layout id is left to the base adapter's own mapping.
        return super.onCreateView(viewContext, viewStyle, typeId);
    }
}
