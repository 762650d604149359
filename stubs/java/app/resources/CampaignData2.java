/*
 * Stand-in for the MoEngage SDK's in-app component, which InAppComponentProvider builds and
 * MoEInAppHelper reads the data store from, InAppUtils the display delays, FetchInAppMetaTask
 * the meta sync and ShowInAppTask and BuildNudgeViewTask the campaigns and payloads. MoEngage's
 * servers are not here: the meta sync fails, no campaign is stored and no payload is fetched.
 */
package app.resources;

import java.util.function.Supplier;

public class CampaignData2 {
    public final InAppDataStore dataStore;

    public final Supplier<DelayConfig> delayConfig;

    public final InAppContainer container;

    public final CampaignStore campaignStore = new CampaignStore();

    public final Syncer syncer = new Syncer();

    public CampaignData2(InAppDataStore dataStore, InAppContainer container, InAppDataMapper mapper) {
        this.dataStore = dataStore;
        this.container = container;
        this.delayConfig = container::getPayloadState;
    }

    /** Fetches a campaign's payload from MoEngage's servers, which are not here. */
    public CampaignPayload buildCampaignPayload(PayloadRequest request, String templateType) {
        return null;
    }

    /** Fetches the in-app meta from MoEngage's servers, which are not here. */
    public boolean fetchMeta() {
        return false;
    }

    public static final class Syncer {
        public void sync(InAppDataStore dataStore) {
            // No meta was fetched, so there is nothing to store.
        }
    }
}
