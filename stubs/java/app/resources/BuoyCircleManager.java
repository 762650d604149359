/*
 * Stand-in for the Huawei game buoy SDK's buoy manager (not served by any registry), written from
 * its callers in src/main/java (BuoyServiceApiClient, UpdateCallback). The stand-in has no buoy
 * window, so showing the buoy draws nothing.
 */
package app.resources;

import android.app.Activity;

public final class BuoyCircleManager {

    private static final BuoyCircleManager INSTANCE = new BuoyCircleManager();

    public com.huawei.appmarket.component.buoycircle.a.a appInfo;
    boolean updateFailed;

    public static BuoyCircleManager getInstance() {
        return INSTANCE;
    }

    public void setUpdateFailed(boolean failed) {
        updateFailed = failed;
    }

    public void showBuoy(Activity activity, int orientation) {
    }
}
