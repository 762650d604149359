package app.resources;

import android.content.Context;
import android.content.pm.ShortcutManager;

/**
 * Tells the launcher that the user went to a destination of an app shortcut.
 */
public class ShortcutReporter {
    public final ShortcutManager shortcutManager;

    public ShortcutReporter(Context context) {
        this.shortcutManager = context.getSystemService(ShortcutManager.class);
    }
}
