/*
 * Whenever ˎ runs, reports a ConnectionResult with code 16 and a null resolution intent to the
 * stored binding callbacks. The constructor does not keep its jr argument and passes ke to the
 * superclass.
 */
package app.resources;

import com.google.android.gms.common.ConnectionResult;

import app.resources.jr;
import app.resources.kc;
import app.resources.ke;
import com.google.android.gms.common.internal.BaseGmsClient;

final class GoogleConnectionErrorCallback extends kc {
    private final BaseGmsClient.ConnectionProgressReportCallbacks callback;

    GoogleConnectionErrorCallback(jr client, ke connection, BaseGmsClient.ConnectionProgressReportCallbacks callback) {
        super(connection);
        this.callback = callback;
    }

    @Override
    public final void ˎ() {
        this.callback.onReportServiceBinding(new ConnectionResult(16, null));
    }
}
