package app.resources;

/**
 * Receives in-app campaign callbacks. Screens extend it and override the callbacks they need.
 */
public class ActionCallbackListener {

    public void onShown(ActionCallbackPayload payload) {
    }

    /**
     * @return true when the app handled the navigation itself and the SDK must not navigate
     */
    public boolean onNavigation(ActionCallbackPayload payload) {
        return false;
    }

    public void onClosed(ActionCallbackPayload payload) {
    }

    public void onCustomAction(ActionCallbackPayload payload) {
    }

    public void onSelfHandledAvailable(ActionCallbackPayload payload) {
    }

    /**
     * Asked before a navigation action runs; the answer of {@link #onNavigation} decides.
     */
    public boolean isHandledByApp(ActionCallbackPayload payload) {
        return onNavigation(payload);
    }
}
