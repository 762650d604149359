/*
 * Adapts the language view's settings callback to LauncherActivity. Each change passes the
 * supported-language settings, unchanged, to the static showLanguageSettings together with the
 * activity captured at construction, which the listener keeps referenced.
 */
package app.resources;

import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;
import com.meldalio.oneapp.launcher.components.LanguageSupportView;
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;

public final class LauncherLanguageSettingsCallback implements LanguageSupportView.SettingsListener {
    private final LauncherActivity activity;

    public LauncherLanguageSettingsCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSettingsChanged(ISupportedLanguagesSettings supportedLanguages) {
        LauncherActivity.showLanguageSettings(this.activity, supportedLanguages);
    }
}
