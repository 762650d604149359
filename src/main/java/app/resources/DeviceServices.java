/*
 * Static checks of whether Google or Huawei mobile services are available on the device, each
 * asking its vendor's availability API.
 */
package app.resources;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

/**
 * Which mobile services (Google or Huawei) the device offers.
 */
public final class DeviceServices {
    public enum MobileService {
        GMS,
        HMS
    }

    /** HuaweiApiAvailability's result code for available services. */
    private static final int HMS_AVAILABLE = 0;

    private DeviceServices() {
    }

    public static boolean isGmsAvailable(Context context) {
        // Any result but SUCCESS, such as missing or outdated services, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isHmsAvailable(Context context) {
        // Only a result of zero counts as available.
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == HMS_AVAILABLE;
    }
}
