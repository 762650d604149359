/*
 * When run, reports a connection failure to the listener held by the given ConnectionHelper,
 * passing it a new ConnectionResult built with code 4.
 */
package app.resources;

import com.google.android.gms.common.ConnectionResult;

final class PlayServicesErrorRunnable implements Runnable {
    private final ConnectionHelper handler;

    @Override
    public final void run() {
        this.handler.listener.onConnectionFailed(new ConnectionResult(4));
    }

    PlayServicesErrorRunnable(ConnectionHelper connectionHelper) {
        this.handler = connectionHelper;
    }
}
