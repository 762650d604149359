/*
 * Runs an update of a client package from a hosting activity and shows the buoy when it works out.
 * onCreate fills an UpdateBean, picks an ordered list of update types from that package's install
 * state and version, and starts the bridge activity for the first type with request code 1000.
 * onActivityResult reads that result and either shows the buoy in the current orientation or marks
 * the update failed, then finishes the activity. The activity is held weakly and dropped in
 * onDestroy.
 */
package app.resources;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.huawei.appmarket.component.buoycircle.impl.delegete.BuoyBridgeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UpdateCallback implements BuoyActivityCallback {

    private WeakReference<Activity> activityRef;

    @Override
    public final void onCreate(Activity activity) {
        activityRef = new WeakReference<>(activity);
        final UpdateBean updateInfo = new UpdateBean();
        updateInfo.updateEnabled = true;
        updateInfo.clientPackageName = "com.huawei.appmarket";
        updateInfo.clientVersionCode = 90000000;
        updateInfo.clientAppId = "YOUR_APP_ID";
        // The app name is resolved by resource name inside ResourceUtil.packageName, and a null
        // result becomes an empty string.
        String string = ResourceUtil.appContext.getResources().getString(ResourceUtil.appContext.getResources().getIdentifier("c_buoycircle_appmarket_name", "string", ResourceUtil.packageName));
        if (string == null) {
            string = "";
        }
        updateInfo.clientAppName = string;
        updateInfo.sdkVersionCode = (activity == null || activity.getIntent() == null) ? null : activity.getIntent().getStringExtra("sdkVersionCode");
        if (activity != null) {
            List<Integer> list = new ArrayList<>();
            // The type list is chosen three ways: not installed or disabled gives [6], a version
            // of 70203000 or more gives [0, 6], and a lower version gives [5, 6]. For example,
            // version 70300000 gives [0, 6], so the delegate for type 0 is started.
            PackageManagerHelper.PackageStates state = new PackageManagerHelper(activity).getPackageState("com.huawei.appmarket");
            if (state == PackageManagerHelper.PackageStates.NOT_INSTALLED || state == PackageManagerHelper.PackageStates.DISABLED) {
                list.add(6);
            } else {
                final boolean silentInstallUnsupported = new PackageManagerHelper(activity).getPackageVersionCode("com.huawei.appmarket") >= 70203000L;
                if (silentInstallUnsupported) {
                    Log.i("UpdateManager", "current hiapp not support silent install");
                    list.add(0);
                    list.add(6);
                } else {
                    Log.i("UpdateManager", "current hiapp support silent install");
                    list.add(5);
                    list.add(6);
                }
            }
            updateInfo.typeList = list;
            // Only the first type picks the delegate; the full list travels in the bean under
            // "intent.extra.update.info".
            final Intent intent = BuoyBridgeActivity.getIntentStartBridgeActivity(activity, UpdateDelegateFactory.create(list.get(0).intValue()));
            intent.putExtra("intent.extra.update.info", updateInfo);
            activity.startActivityForResult(intent, 1000);
        }
        // Runs even when activity is null and nothing was started, so the failed flag is always
        // reset in onCreate.
        BuoyCircleManager.getInstance().setUpdateFailed(false);
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // After onDestroy, or once the activity has been collected, it returns true without
        // acting.
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return true;
        }
        // Other request codes are consumed by returning true, but are otherwise ignored.
        if (requestCode == 1000) {
            // The orientation stays 2 when the configuration reports 2, and any other value such
            // as 1 or 0 gives 1.
            int orientation = 2;
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK with "intent.extra.RESULT" equal to 0, or absent since the default is
                // 0, shows the buoy; any other value marks the update failed.
                int intExtra = data.getIntExtra("intent.extra.RESULT", 0);
                if (intExtra == 0) {
                    if (activity.getResources().getConfiguration().orientation != 2) {
                        orientation = 1;
                    }
                    BuoyCircleManager.getInstance().showBuoy(activity, orientation);
                } else {
                    BuoyCircleManager.getInstance().setUpdateFailed(true);
                }
            } else if (resultCode == 0) {
                // A cancelled result still shows the buoy if the installed package reaches
                // 90000000, the same value set as clientVersionCode in onCreate; otherwise the
                // update is marked failed. Any other result code neither shows the buoy nor marks
                // failure.
                if (new PackageManagerHelper(activity).getPackageVersionCode("com.huawei.appmarket") >= 90000000) {
                    if (activity.getResources().getConfiguration().orientation != 2) {
                        orientation = 1;
                    }
                    BuoyCircleManager.getInstance().showBuoy(activity, orientation);
                } else {
                    BuoyCircleManager.getInstance().setUpdateFailed(true);
                }
            }
            // Reached for every result code on request 1000, so the activity always closes after
            // the update flow.
            activity.finish();
        }
        return true;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
        activityRef = null;
    }

    @Override
    public final void onKeyEvent(int keyCode, KeyEvent event) {
    }
}
