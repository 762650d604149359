/*
 * Stand-in for the MoEngage SDK's internal class InAppState, written from its callers
 * InAppContainer, ShowInAppTask and BuildNudgeViewTask: the state of the in-app module. No meta is
 * synced here, so it has no state id and no nudge campaigns, no global delay is set and no in-app
 * has been shown.
 */
package app.resources;

import java.util.Map;

public class InAppState {
    /** Seconds between two in-apps, and when the last one was shown. */
    public long globalDelay;
    public long lastShownAt;

    public String getStateId() {
        return null;
    }

    /** The nudge campaigns by id; null when there are none. */
    public Map<String, Campaign> getNudgeCampaigns() {
        return null;
    }
}
