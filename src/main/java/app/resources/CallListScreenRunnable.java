/*
 * Wraps a CallListScreen.DeferredAction as a Runnable whose run method passes it to the static
 * DeferredAction.execute.
 */
package app.resources;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;

public final class CallListScreenRunnable implements Runnable {
    private final CallListScreen.DeferredAction task;

    public CallListScreenRunnable(CallListScreen.DeferredAction task) {
        this.task = task;
    }

    @Override
    public final void run() {
        CallListScreen.DeferredAction.execute(this.task);
    }
}
