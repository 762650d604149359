/*
 * Stand-in for the MoEngage SDK's built nudge, written from its caller in src/main/java
 * (BuildNudgeViewTask): the campaign id, its payload and the view built for it.
 */
package app.resources;

import android.view.View;

public final class NudgeView {
    public final String campaignId;
    public final CampaignPayload payload;
    public final View view;

    public NudgeView(String campaignId, CampaignPayload payload, View view) {
        this.campaignId = campaignId;
        this.payload = payload;
        this.view = view;
    }
}
