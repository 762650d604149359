/*
 * Runnable that calls onCallback on the wrapped CallbackHolder.Callback each time run is invoked,
 * on whatever thread invokes it.
 */
package app.resources;

final class ManageServiceListenerRunnable implements Runnable {
    private final CallbackHolder.Callback listener;

    ManageServiceListenerRunnable(CallbackHolder.Callback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onCallback();
    }
}
