/*
 * Stand-in for the MoEngage SDK's event about a self-handled in-app campaign.
 */
package app.resources;

import android.content.Context;

public final class SelfHandledEvent {
    public final String campaignId;
    public final CampaignStatus status;

    public SelfHandledEvent(Context context, String campaignId, CampaignStatus status, boolean selfHandled) {
        this.campaignId = campaignId;
        this.status = status;
    }
}
