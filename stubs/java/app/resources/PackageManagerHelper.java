/*
 * Stand-in for the Huawei HMS SDK's package helper (not served by any registry), written from its
 * callers in src/main/java (BuoyServiceApiClient, UpdateCallback). It asks the platform's
 * PackageManager and ActivityManager.
 */
package app.resources;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

public class PackageManagerHelper {

    public enum PackageStates {
        ENABLED, DISABLED, NOT_INSTALLED
    }

    private final PackageManager packageManager;

    public PackageManagerHelper(Context context) {
        packageManager = context.getPackageManager();
    }

    public PackageStates getPackageState(String packageName) {
        try {
            return packageManager.getApplicationInfo(packageName, 0).enabled ? PackageStates.ENABLED : PackageStates.DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return PackageStates.NOT_INSTALLED;
        }
    }

    public long getPackageVersionCode(String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // True when a process named after the app runs in the foreground.
    public static boolean isAppForeground(Context context, String appName) {
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.processName.equals(appName) && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
