/*
 * Stand-in for the MoEngage SDK RTT module's display state of a trigger campaign, written from its
 * callers in src/main/java (TriggerCampaign, MarshallingHelper): how often it was shown and when last.
 */
package app.resources;

public final class CampaignState {
    public final long showCount;
    public final long lastShowTime;

    public CampaignState(long showCount, long lastShowTime) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
    }

    @Override
    public String toString() {
        return "CampaignState(showCount=" + showCount + ", lastShowTime=" + lastShowTime + ")";
    }
}
