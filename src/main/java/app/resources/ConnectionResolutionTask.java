/*
 * Resolves a failed Google Play services connection for the host. A result with a resolution
 * starts GoogleApiActivity for a result, and a user-resolvable error shows the availability error
 * dialog. Error code 18 shows a dialog from ErrorDialogs and registers a DialogDismissCallback
 * holding it, and any other error goes to host.onConnectionFailed.
 */
package app.resources;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

final class ConnectionResolutionTask implements Runnable {
    final ConnectionHost host;
    private final ResultSource resultSource;

    ConnectionResolutionTask(ConnectionHost host, ResultSource resultProvider) {
        this.host = host;
        this.resultSource = resultProvider;
    }

    @Override
    public final void run() {
        // All work is skipped when host.resolving is false at the time this runs.
        if (this.host.resolving) {
            ConnectionResult connectionResult = this.resultSource.getConnectionResult();
            if (connectionResult.hasResolution()) {
                this.host.activity.startActivityForResult(GoogleApiActivity.zaa(this.host.getContext(), connectionResult.getResolution(), this.resultSource.getClientKey(), false), 1);
                return;
            }
            if (this.host.apiAvailability.isUserResolvable(connectionResult.getErrorCode())) {
                this.host.apiAvailability.showErrorDialog(this.host.getContext(), this.host.activity, connectionResult.getErrorCode(), 2, this.host);
            } else if (connectionResult.getErrorCode() == 18) {
                Dialog errorDialog = ErrorDialogs.createDialog(this.host.getContext(), this.host);
                this.host.apiAvailability.registerListener(this.host.getContext().getApplicationContext(), new DialogDismissCallback(this, errorDialog));
            } else {
                this.host.onConnectionFailed(connectionResult, this.resultSource.getClientKey());
            }
        }
    }
}
