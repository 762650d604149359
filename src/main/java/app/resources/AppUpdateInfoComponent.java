package app.resources;

import com.meldalio.oneapp.dashboard.dashboard.appupdate.AppUpdateInfoDialogFragment;

/**
 * Injects the update information dialog; the installed component implements it.
 */
public interface AppUpdateInfoComponent {
    void inject(AppUpdateInfoDialogFragment fragment);
}
