/*
 * Stand-in for the MoEngage SDK's registry of SDK instances, written from its callers in
 * src/main/java (GeofenceController): the instance of the configured app id, whose meta names that
 * app id and data region, and whose storage (StorageProvider) it opens.
 */
package app.resources;

import android.content.Context;

public final class SdkInstanceRegistry {
    private static final SdkInstanceRegistry INSTANCE = new SdkInstanceRegistry();

    public static SdkInstanceRegistry getInstance() {
        return INSTANCE;
    }

    public Instance getSdkInstance(Context context) {
        StorageProvider.getRepository(context, SdkConfig.getInstance());
        return new Instance(new Meta(SdkConfig.getInstance().appId, SdkConfig.getInstance().dataRegion));
    }

    public static final class Instance {
        public final Meta meta;

        Instance(Meta meta) {
            this.meta = meta;
        }
    }

    public static final class Meta {
        public final String appId;
        public final DataCenter dataRegion;

        Meta(String appId, DataCenter dataRegion) {
            this.appId = appId;
            this.dataRegion = dataRegion;
        }
    }
}
