/*
 * Stand-in for the MoEngage SDK RTT module's repository, written from its callers in src/main/java
 * (RttController, PushProcessor). No trigger campaigns are synced here, so its metadata cache is
 * empty and holds no do-not-disturb window; a campaign shown gets its show count and time.
 */
package app.resources;

import android.content.Context;

public final class RttRepository {
    private static final RttRepository INSTANCE = new RttRepository();

    public final MetaDataRepository rttMetaDataRepository = new MetaDataRepository();

    public static RttRepository getRepository(Context context) {
        return INSTANCE;
    }

    public void setCampaignShown(TriggerCampaign campaign, long shownTime) {
        campaign.setCampaignState(new CampaignState(campaign.getCampaignState().showCount + 1, shownTime));
    }

    public static final class MetaDataRepository {
        public void clearCache() {
        }

        public DndTime getDndTime() {
            return new DndTime(-1L, -1L);
        }
    }
}
