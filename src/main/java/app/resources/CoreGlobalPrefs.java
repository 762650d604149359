package app.resources;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The global preferences (file "GlobalPreferences"), kept across logins, such as the chosen theme
 * under "AppTheme".
 */
@Singleton
public class CoreGlobalPrefs {
    public final Prefs.Store preferences;

    @Inject
    public CoreGlobalPrefs(Context context) {
        this.preferences = new Prefs.Store(context.getSharedPreferences("GlobalPreferences", Context.MODE_PRIVATE));
    }
}
