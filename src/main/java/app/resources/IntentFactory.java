package app.resources;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents that restart or leave the app.
 */
public interface IntentFactory {

    /**
     * Intent that opens the app's first screen.
     */
    Intent createLauncherIntent(Context context);

    /**
     * Intent that opens a link.
     *
     * @param external true for links another app opens, which then start in their own task
     */
    static Intent create(String link, boolean external) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (external) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
