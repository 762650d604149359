package app.resources;

import android.content.Intent;

/**
 * Knows how to restart the app after an error that leaves it unusable. The application installs
 * the provider at start; error screens ask for the intents when the user restarts.
 */
public final class ErrorMapperFactory {

    public interface RestartIntentsProvider {
        /**
         * Builds fresh intents on every call.
         */
        Intent[] getRestartIntents();
    }

    private static volatile RestartIntentsProvider restartIntentsProvider;

    private ErrorMapperFactory() {
    }

    public static void setRestartIntentsProvider(RestartIntentsProvider provider) {
        restartIntentsProvider = provider;
    }

    /**
     * The intents that restart the app, or an empty array before a provider is installed.
     */
    public static Intent[] getRestartIntents() {
        RestartIntentsProvider provider = restartIntentsProvider;
        return provider == null ? new Intent[0] : provider.getRestartIntents();
    }
}
