package app.resources;

/**
 * Holds what a screen is called back with once the work it asked for is done.
 */
public final class CallbackHolder {

    private CallbackHolder() {
    }

    public interface Callback {
        void onCallback();
    }
}
