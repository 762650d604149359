package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

/**
 * One service of the profile in the help screens' service picker.
 */
public final class ServiceListHostItem {
    public final ManageableAsset asset;

    public ServiceListHostItem(ManageableAsset asset) {
        this.asset = asset;
    }
}
