/*
 * Stand-in for the MoEngage SDK's internal class CampaignStore, written from its callers
 * InAppContainer and ShowInAppTask. No campaigns are synced, so it holds none.
 */
package app.resources;

import java.util.List;

public class CampaignStore {
    /** The active in-app campaigns; null when there are none. */
    public List<Campaign> campaigns;
}
