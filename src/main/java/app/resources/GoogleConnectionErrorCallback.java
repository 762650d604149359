package app.resources;

import com.google.android.gms.common.ConnectionResult;

import app.resources.jr;
import app.resources.kc;
import app.resources.ke;
import app.resources.ni;

/**
 * On ˎ, reports a fixed ConnectionResult with no resolution intent to the held callback.
 */
final class GoogleConnectionErrorCallback extends kc {
    private final ni.u131 callback;

    GoogleConnectionErrorCallback(jr client, ke connection, ni.u131 callback) {
        super(connection);
        this.callback = callback;
    }

    @Override
    public final void ˎ() {
        this.callback.ˋ(new ConnectionResult(16, null));
    }
}
