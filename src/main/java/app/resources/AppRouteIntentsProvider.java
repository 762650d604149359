/*
 * Supplies intents for DetailsViewFactory by passing the stored application to
 * TelekomApplication.createLauncherIntents on every call, keeping nothing between calls.
 */
package app.resources;

import android.content.Intent;

import com.meldalio.oneapp.TelekomApplication;

public final class AppRouteIntentsProvider implements DetailsViewFactory.IntentsProvider {

    private final TelekomApplication application;

    public AppRouteIntentsProvider(TelekomApplication application) {
        this.application = application;
    }

    @Override
    public final Intent[] provideIntents() {
        return TelekomApplication.createLauncherIntents(application);
    }
}
