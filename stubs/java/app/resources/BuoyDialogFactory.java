/*
 * Stand-in for the Huawei game buoy SDK's dialog factory (not served by any registry), written from
 * its caller in src/main/java (BuoyDialogCallback). The stand-in has no buoy layouts, so the dialog
 * it builds for an activity is empty.
 */
package app.resources;

import android.app.Activity;
import android.app.AlertDialog;

public final class BuoyDialogFactory {

    public static AlertDialog createDialog(Activity activity, com.huawei.appmarket.component.buoycircle.a.a appInfo, boolean displayEnabled) {
        return activity == null ? null : new AlertDialog.Builder(activity).create();
    }
}
