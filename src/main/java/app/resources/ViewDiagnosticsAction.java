/*
 * A click listener that builds a plain-text report of the package name, its version name and code,
 * the device maker and model, the Android release and API level, the default locale and the
 * activity's class name. It shows the report in an alert dialog with an OK button.
 */
package app.resources;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import java.util.Locale;

/**
 * Shows a dialog with diagnostics of the app, the device and the current screen.
 */
public class ViewDiagnosticsAction implements View.OnClickListener {

    private final Activity activity;

    public ViewDiagnosticsAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No dialog is built for an activity that is finishing; the click is dropped.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Diagnostics")
                .setMessage(diagnostics())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private String diagnostics() {
        StringBuilder sb = new StringBuilder();
        sb.append("App: ").append(activity.getPackageName());
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // getLongVersionCode is available from API 28 (P); older systems give the int
            // versionCode field.
            sb.append(' ').append(info.versionName).append(" (")
                    .append(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode)
                    .append(')');
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the report keeps the bare package name and goes on with the
            // device lines.
            Logger3.log(e, "Package info not found");
        }
        sb.append("\nDevice: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append("\nAndroid: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(')')
                .append("\nLocale: ").append(Locale.getDefault())
                .append("\nScreen: ").append(activity.getClass().getName());
        return sb.toString();
    }
}
