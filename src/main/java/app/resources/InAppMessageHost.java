package app.resources;

/**
 * A screen that can show in-app campaign messages.
 */
public interface InAppMessageHost {

    /**
     * @return false when this screen does not show in-app messages
     */
    boolean showInAppMessage(ActionCallbackPayload payload);
}
