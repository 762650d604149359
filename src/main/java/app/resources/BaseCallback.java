/*
 * onStart, onStop and onProgress are final empty hooks; subclasses supply only onEvent.
 */
package app.resources;

public abstract class BaseCallback {
    public final void onStart() {
    }

    public abstract void onEvent(CallbackEvent event);

    public final void onStop() {
    }

    public final void onProgress(int progress) {
    }
}
