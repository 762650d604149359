package app.resources;

import javax.inject.Inject;

/**
 * Crash-reporting helper handed to the screens that report to Crashlytics.
 */
public class FabricUtil {

    @Inject
    public FabricUtil() {
    }
}
