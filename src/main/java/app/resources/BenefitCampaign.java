package app.resources;

import java.util.List;

/**
 * A benefit campaign: its banners and its tiles.
 */
public class BenefitCampaign {
    public List<BenefitItem> benefitBanners;
    public List<BenefitItem> benefitTiles;
}
