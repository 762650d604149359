package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders the services of a profile for the lists that show them.
 */
public class ProfileUtil {

    /**
     * The services grouped by the bundle they belong to, in the order of the bundles, followed by
     * the services of no listed bundle; within each group the services keep their order.
     */
    public List<ManageableAsset> reOrderManageableAssets(List<ManageableAsset> assets, List<Bundle> bundles) {
        List<ManageableAsset> ordered = new ArrayList<>();
        List<ManageableAsset> rest = new ArrayList<>(assets);
        if (bundles != null) {
            for (Bundle bundle : bundles) {
                for (ManageableAsset asset : assets) {
                    if (bundle.getId() != null && bundle.getId().equals(asset.getBundleId()) && rest.remove(asset)) {
                        ordered.add(asset);
                    }
                }
            }
        }
        ordered.addAll(rest);
        return ordered;
    }
}
