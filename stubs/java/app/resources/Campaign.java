/*
 * Stand-in for the MoEngage SDK's in-app campaign, written from its callers in src/main/java
 * (ShowInAppTask, BuildNudgeViewTask, InAppEvaluator): its meta and its display state. No campaigns
 * are synced here, so none is made.
 */
package app.resources;

import com.moengage.inapp.internal.model.CampaignState;

public final class Campaign {
    public final CampaignMeta data;
    public final CampaignState state;

    public Campaign(CampaignMeta data, CampaignState state) {
        this.data = data;
        this.state = state;
    }

    @Override
    public String toString() {
        return "Campaign{data=" + data + ", state=" + state + "}";
    }
}
