/*
 * List item that wraps a manageable asset, uses the manage service label as its title and starts
 * enabled.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

public final class ManageableAssetItem extends ListItem<ManageableAsset> {
    public ManageableAssetItem(ManageableAsset entity) {
        super(entity);
        setTitleRes(Strings.ServiceLabels.MANAGE);
        setEnabled(true);
    }
}
