package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.Bundle;

/**
 * A bundle's row in the profile's list: how many of its services are in use (the summary) and how
 * many it has; expanded while its services are shown.
 */
public final class BundleItem extends BaseItem<Bundle> {
    public final int summary;
    public final int count;
    public boolean expanded;

    public BundleItem(Bundle bundle, int summary, int count) {
        super(bundle, true);
        this.summary = summary;
        this.count = count;
    }
}
