/*
 * Stand-in for the Huawei game buoy SDK's display policy (not served by any registry), written from
 * its caller in src/main/java (BuoyDialogCallback). Nothing in the app enables the buoy.
 */
package app.resources;

import android.app.Activity;

public final class BuoyDisplayPolicy {

    private static final BuoyDisplayPolicy INSTANCE = new BuoyDisplayPolicy();

    boolean enabled;

    public static BuoyDisplayPolicy getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(Activity activity) {
        return activity != null && enabled;
    }
}
