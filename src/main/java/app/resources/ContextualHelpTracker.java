package app.resources;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;

import javax.inject.Inject;

/**
 * Tracks the showing of contextual help.
 */
public class ContextualHelpTracker {

    @Inject
    public ContextualHelpTracker() {
    }

    /**
     * A screen shows its help icon; the service and the label narrow it down where given.
     */
    public void trackHelpShown(ContextualHelpItemType type, String service, String label) {
        Logger3.info("Contextual help shown: " + type + (service == null ? "" : " " + service) + (label == null ? "" : " " + label));
    }
}
