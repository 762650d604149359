/*
 * Stand-in for the MoEngage SDK's in-app data store, which the SDK code copied into app.resources
 * (InAppComponentProvider, MoEInAppHelper) names without an import. It keeps the app id and data
 * region that the SDK instance is looked up by.
 */
package app.resources;

import android.content.Context;

public class InAppDataStore {
    public final String appId;
    public final String dataRegion;

    public InAppDataStore(Context context, SdkConfig config) {
        this.appId = context.getPackageName();
        this.dataRegion = "DEFAULT";
    }
}
