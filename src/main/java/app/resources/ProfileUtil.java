package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /** The service the user has selected in the app; null when none is. */
    public ManageableAsset findSelectedAsset(List<ManageableAsset> assets) {
        for (ManageableAsset asset : assets) {
            if (asset.isSelected()) {
                return asset;
            }
        }
        return null;
    }

    /** The services without the one given. */
    public static List<ManageableAsset> excludeAsset(List<ManageableAsset> assets, ManageableAsset excluded) {
        List<ManageableAsset> rest = new ArrayList<>(assets);
        rest.remove(excluded);
        return rest;
    }

    /** The bundle of that id; null when none is listed. */
    public static Bundle findBundle(List<Bundle> bundles, String bundleId) {
        for (Bundle bundle : bundles) {
            if (bundle.getId().equals(bundleId)) {
                return bundle;
            }
        }
        return null;
    }

    /** The services that belong to the bundle of that id. */
    public static List<ManageableAsset> findAssetsForBundle(List<ManageableAsset> assets, String bundleId) {
        List<ManageableAsset> found = new ArrayList<>();
        for (ManageableAsset asset : assets) {
            if (bundleId.equals(asset.getBundleId())) {
                found.add(asset);
            }
        }
        return found;
    }

    /**
     * The services by bundle, in the order of the bundles; the services of no listed bundle under
     * the null key, last.
     */
    public static Map<Bundle, List<ManageableAsset>> groupByBundle(List<ManageableAsset> assets, List<Bundle> bundles) {
        Map<Bundle, List<ManageableAsset>> groups = new LinkedHashMap<>();
        List<ManageableAsset> rest = new ArrayList<>(assets);
        for (Bundle bundle : bundles) {
            List<ManageableAsset> group = findAssetsForBundle(assets, bundle.getId());
            rest.removeAll(group);
            groups.put(bundle, group);
        }
        groups.put(null, rest);
        return groups;
    }

    /** How many of the services are counted in a bundle's summary. */
    public static int summarize(List<ManageableAsset> assets) {
        return assets.size();
    }
}
