package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

/**
 * A service's row in the profile's list of bundles.
 */
public final class AssetItem extends BaseItem<ManageableAsset> {
    public AssetItem(ManageableAsset asset) {
        super(asset);
    }
}
