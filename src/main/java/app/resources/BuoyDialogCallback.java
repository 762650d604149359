/*
 * Shows a dialog over a hosting activity, built by BuoyDialogFactory from the activity's "appInfo"
 * parcelable extra and the BuoyDisplayPolicy switch. onCreate builds and shows the dialog and asks
 * for cutout layout. onResume dismisses the current dialog and shows a freshly built one, and
 * onActivityResult finishes the activity. The activity is held only weakly, and onDestroy drops
 * that reference so later callbacks do nothing to it.
 */
package app.resources;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class BuoyDialogCallback implements BuoyActivityCallback {

    private WeakReference<Activity> activityRef;
    private AlertDialog dialog = null;

    @Override
    public final void onCreate(Activity activity) {
        activityRef = new WeakReference<>(activity);
        boolean displayEnabled = BuoyDisplayPolicy.getInstance().isEnabled(activity);
        // A null activity or intent passes a null appInfo to the factory; if the factory returns
        // null, nothing is shown and onResume later skips its rebuild.
        dialog = BuoyDialogFactory.createDialog(activity, (activity == null || activity.getIntent() == null ? null : (com.huawei.appmarket.component.buoycircle.a.a) activity.getIntent().getParcelableExtra("appInfo")), displayEnabled);
        if (dialog != null) {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                CutoutHelper.getInstance();
                WindowManager.LayoutParams attr = window.getAttributes();
                // Set through reflection so the dialog may lay out into the display cutout area
                try {
                    Class attr_class = attr.getClass();
                    Field layoutInDisplayCutoutMode = attr_class.getDeclaredField("layoutInDisplayCutoutMode");
                    // Reflection failures, such as a platform without this field, are only logged,
                    // and the dialog stays shown with its default layout.
                    layoutInDisplayCutoutMode.setInt(attr, 1);
                } catch (Exception e) {
                    Log.w("BuoyCutoutHelper", "setLayoutMode error");
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        activityRef = null;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns true whether or not the activity is still alive; after onDestroy the reference
        // is null and nothing is finished.
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return true;
        }
        activity.finish();
        return true;
    }

    @Override
    public final void onResume() {
        // Runs on every resume while a dialog exists, so the dialog is rebuilt from the current
        // intent and policy rather than reused. If the activity is gone, the old dialog is only
        // dismissed and the field still refers to it.
        if (dialog != null) {
            dialog.dismiss();
            if (activityRef != null && (activityRef == null ? null : activityRef.get()) != null) {
                Intent intent = activityRef == null ? null : activityRef.get().getIntent();
                com.huawei.appmarket.component.buoycircle.a.a appInfo = intent != null ? (com.huawei.appmarket.component.buoycircle.a.a) intent.getParcelableExtra("appInfo") : null;
                Activity activity = activityRef == null ? null : activityRef.get();
                boolean displayEnabled = false;
                BuoyDisplayPolicy policy = BuoyDisplayPolicy.getInstance();
                if (activityRef != null) {
                    displayEnabled = policy.isEnabled(activityRef.get());
                }
                // If the factory returns null, the field becomes null and later resumes do
                // nothing.
                dialog = BuoyDialogFactory.createDialog(activity, appInfo, displayEnabled);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    public final void onKeyEvent(int keyCode, KeyEvent event) {
    }
}
