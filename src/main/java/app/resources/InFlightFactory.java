package app.resources;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intents that open the in-flight screens.
 */
public interface InFlightFactory {
    Intent createLandingIntent(Context context);

    TaskStackBuilder createTaskStack(Context context, boolean modified);
}
