package com.meldalio.oneapp.serviceinterface.data;

import android.content.Context;

import java.io.Serializable;

/**
 * A benefit of a campaign, shown as a banner (item type 2) or a tile (item type 1), whose details
 * screen shows its title, description and image.
 */
public interface IBenefitItem extends Serializable {

    int getItemType();

    void setItemType(int itemType);

    String getTitle();

    String getDescription();

    String imageUrl(Context context);

    BannerState state();
}
