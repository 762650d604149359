package app.resources;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the central CMS tokens and the in-flight credentials in their own preferences file.
 */
@Singleton
public class TokenProvider {
    public final Prefs.Store mPrefs;

    @Inject
    public TokenProvider(Context context) {
        this.mPrefs = new Prefs.Store(context.getSharedPreferences(context.getPackageName() + ".tokens", Context.MODE_PRIVATE));
    }
}
