/*
 * Stand-in for the MoEngage Mi push module's manager, which starts Xiaomi push on Xiaomi devices.
 * Like the Xiaomi push service it stands beside, it starts nothing here.
 */
package app.resources;

import android.content.Context;

public final class MiPushManager {
    private MiPushManager() {
    }

    public static void initialize(Context context) {
    }
}
