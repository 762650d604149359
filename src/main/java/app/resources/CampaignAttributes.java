package app.resources;

import com.google.gson.annotations.SerializedName;

/**
 * The campaign attributes a marketing push carries as JSON in "moe_cid_attr".
 */
public class CampaignAttributes {

    @SerializedName("moe_campaign_id")
    private String campaignId;

    @SerializedName("moe_campaign_name")
    private String campaignName;

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }
}
