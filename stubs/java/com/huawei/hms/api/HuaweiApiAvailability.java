// Stand-in for com.huawei.hms.api.HuaweiApiAvailability (Huawei Mobile Services, not served by any
// registry). It always reports HMS as unavailable on this device.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    /** Result code for "HMS is missing on this device"; 0 would mean available. */
    private static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    protected HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
