/*
 * Stand-in for the MoEngage SDK's in-app component, which InAppComponentProvider builds and
 * MoEInAppHelper reads the data store from, InAppUtils the display delays and FetchInAppMetaTask
 * the meta sync. MoEngage's servers are not here: the meta sync fails, no in-app has been shown
 * and the global delay is none.
 */
package app.resources;

import java.util.function.Supplier;

public class CampaignData2 {
    public final InAppDataStore dataStore;

    public final Supplier<DelayConfig> delayConfig =
            () -> new DelayConfig(0L, 0L, StringUtils.currentSeconds());

    public final Syncer syncer = new Syncer();

    public CampaignData2(InAppDataStore dataStore, InAppContainer container, InAppDataMapper mapper) {
        this.dataStore = dataStore;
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
