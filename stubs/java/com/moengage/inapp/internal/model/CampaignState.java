/*
 * Stand-in for the MoEngage SDK's display state of an in-app campaign, written from its caller in
 * src/main/java (InAppEvaluator): whether it was clicked, how often and when it was last shown. The
 * real-time triggers' own CampaignState stands in app.resources.
 */
package com.moengage.inapp.internal.model;

public final class CampaignState {
    public final boolean clicked;
    public final long shownCount;
    public final long lastShownTime;

    public CampaignState(boolean clicked, long shownCount, long lastShownTime) {
        this.clicked = clicked;
        this.shownCount = shownCount;
        this.lastShownTime = lastShownTime;
    }

    @Override
    public String toString() {
        return "CampaignState{clicked=" + clicked + ", shownCount=" + shownCount + ", lastShownTime=" + lastShownTime + "}";
    }
}
