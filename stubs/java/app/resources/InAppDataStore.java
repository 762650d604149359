/*
 * Stand-in for the MoEngage SDK's in-app data store, which the SDK code copied into app.resources
 * (InAppComponentProvider, MoEInAppHelper, FetchInAppMetaTask) names without an import. It keeps
 * the app id and data region that the SDK instance is looked up by, and the in-app database's
 * access; no campaign meta is ever synced here.
 */
package app.resources;

import android.content.Context;
import android.net.Uri;

public class InAppDataStore {
    public final String appId;
    public final String dataRegion;
    public final InAppDao localDao;

    public InAppDataStore(Context context, SdkConfig config) {
        this.appId = context.getPackageName();
        this.dataRegion = "DEFAULT";
        this.localDao = new InAppDao(context, config);
    }

    /** When the in-app meta was last synced, in seconds: never. */
    public long getLastSyncTime() {
        return 0L;
    }

    public static final class InAppDao {
        public final Context context;
        public final SdkConfig sdkConfig;
        public final Uri deviceTriggerUri;

        InAppDao(Context context, SdkConfig sdkConfig) {
            this.context = context;
            this.sdkConfig = sdkConfig;
            this.deviceTriggerUri = Uri.parse("content://" + context.getPackageName() + ".moengage.provider/device_triggers");
        }

        public void deleteAllCampaigns() {
            // No campaigns are stored.
        }
    }
}
