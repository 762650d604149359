package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

/**
 * Reads the upgrade kind and the offer eligibility from the names the screens are opened with.
 */
public final class MagentaUpgradeMapper {

    private MagentaUpgradeMapper() {
    }

    public static IMagentaUpgrade.Type getMagentaUpgradeTypefromString(String type) {
        return IMagentaUpgrade.Type.valueOf(type);
    }

    public static IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibilityTypefromString(String eligibility) {
        return IMagentaUpgrade.MagentaOfferEligibility.valueOf(eligibility);
    }
}
