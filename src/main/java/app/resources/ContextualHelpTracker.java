package app.resources;

import javax.inject.Inject;

/**
 * Tracks the showing of contextual help.
 */
public class ContextualHelpTracker {

    @Inject
    public ContextualHelpTracker() {
    }
}
