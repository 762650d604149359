/*
 * Runnable that calls ManageServiceActivity.loadData for the captured activity whenever run is
 * invoked, on the invoking thread.
 */
package app.resources;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class ManageServiceLoadRunnable implements Runnable {
    private final ManageServiceActivity activity;

    public ManageServiceLoadRunnable(ManageServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ManageServiceActivity.loadData(this.activity);
    }
}
