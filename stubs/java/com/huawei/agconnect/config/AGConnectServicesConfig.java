// Stand-in for com.huawei.agconnect.config.AGConnectServicesConfig (Huawei AppGallery Connect, not
// served by any registry). No agconnect-services configuration is bundled, so every value is absent.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    /**
     * Returns null for every path, e.g. "client/app_id", since no configuration is present.
     */
    public String getString(String path) {
        return null;
    }
}
