/*
 * Adapts the language view's selection callback to LauncherActivity. Each selection calls the
 * static showLanguageSelection with the activity captured at construction, which stays referenced
 * while the listener lives.
 */
package app.resources;

import com.meldalio.oneapp.launcher.components.LanguageSupportView;
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;

public final class LauncherLanguageCallback implements LanguageSupportView.SelectionListener {
    private final LauncherActivity activity;

    public LauncherLanguageCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLanguageSelected() {
        LauncherActivity.showLanguageSelection(this.activity);
    }
}
