package app.resources;

import android.content.Intent;

/**
 * Knows how to restart the app after an error that leaves it unusable. The application installs
 * the provider at start; error screens ask for the intents when the user restarts.
 */
public final class ErrorMapperFactory {

    private static volatile DetailsViewFactory.IntentsProvider restartIntentsProvider;

    private ErrorMapperFactory() {
    }

    public static void setRestartIntentsProvider(DetailsViewFactory.IntentsProvider provider) {
        restartIntentsProvider = provider;
    }

    /**
     * The intents that restart the app, or an empty array before a provider is installed.
     */
    public static Intent[] getRestartIntents() {
        DetailsViewFactory.IntentsProvider provider = restartIntentsProvider;
        return provider == null ? new Intent[0] : provider.provideIntents();
    }
}
