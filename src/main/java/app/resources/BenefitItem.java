/*
 * Holds one benefit's fields behind the IBenefitItem getters; the item type is the one field that
 * can be set afterwards, and the state has a default.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.serviceinterface.data.BannerState;
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem;

/**
 * A benefit of a campaign as the campaign call gives it.
 */
public class BenefitItem implements IBenefitItem {
    private String id;
    private String title;
    private String description;
    private String imageUrl;
    private BannerState state;
    /**
     * The benefits screen's presenter shows type 2 as a banner row and any other value as a tile.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String imageUrl(Context context) {
        return imageUrl;
    }

    @Override
    public BannerState state() {
        // A null state reads as ENABLE, so callers never see null here.
        return state != null ? state : BannerState.ENABLE;
    }
}
