package com.meldalio.oneapp.launcher.components;

import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockFragmentDialog;
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;

/**
 * Members injection for the launcher screens; the installed component implements it with
 * LauncherActivityInjector, LanguageSupportViewInjector and AppBlockDialogInjector.
 */
public interface LauncherInjector {
    void inject(LauncherActivity launcherActivity);

    void inject(LanguageSupportView languageSupportView);

    void inject(BaseAppBlockFragmentDialog<?> appBlockDialog);
}
