/*
 * Routes API method calls to the client registered for their key and reacts to connection events
 * for its kd. One boolean, set by ॱ() once listeners are told and cleared by ˋ() and retry(),
 * decides which steps run.
 */
package app.resources;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import app.resources.jf;
import app.resources.jl;
import app.resources.js;
import app.resources.kd;
import app.resources.ke;
import app.resources.lc;
import app.resources.nt;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectedState implements ke {
    private boolean connectionFlag = false;
    final kd clientWrapper;

    public ConnectedState(kd manager) {
        this.clientWrapper = manager;
    }

    @Override
    public final <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T ˊ(T call) {
        // Delegates unchanged to ˏ(call), so both overloads share one path.
        return ˏ(call);
    }

    @Override
    public final <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T ˏ(T call) {
        try {
            this.clientWrapper.ॱ.ˋ.ॱ(call);
            js host = this.clientWrapper.ॱ;
            Api.AnyClientKey clientKey = call.getClientKey();
            Api.Client connection = host.ˊ.get(clientKey);
            Api.AnyClient client = connection;
            // A key with no registered client throws NullPointerException with this message before
            // anything runs.
            Preconditions.checkNotNull(client, "Appropriate Api was not requested.");
            // Only a client that is not connected and whose key is in clientWrapper.ˏ gets a
            // failed status; all others run.
            if (connection.isConnected() || !this.clientWrapper.ˏ.containsKey(call.getClientKey())) {
                call.run(client instanceof nt ? ((nt) client).ˎ() : client);
            } else {
                call.setFailedResult(new Status(17));
            }
        } catch (DeadObjectException e) {
            this.clientWrapper.ˎ(new jf(this, this));
        }
        return call;
    }

    @Override
    public final boolean ॱ() {
        // Once listeners were notified, repeat calls return false without notifying them again.
        if (this.connectionFlag) {
            return false;
        }
        if (this.clientWrapper.ॱ.ˋॱ()) {
            this.connectionFlag = true;
            for (lc listener : this.clientWrapper.ॱ.ˏ) {
                listener.ॱ();
            }
            return false;
        }
        this.clientWrapper.ॱ((ConnectionResult) null);
        return true;
    }

    @Override
    public final void ˋ() {
        if (this.connectionFlag) {
            this.connectionFlag = false;
            this.clientWrapper.ˎ(new jl(this, this));
        }
    }

    final void retry() {
        // Clearing the flag first is needed, otherwise the ॱ() call below would return false at
        // once without rerunning the check.
        if (this.connectionFlag) {
            this.connectionFlag = false;
            this.clientWrapper.ॱ.ˋ.ˏ();
            ॱ();
        }
    }

    @Override
    public final void ॱ(Bundle bundle) {
    }

    @Override
    public final void ˋ(int i) {
        this.clientWrapper.ॱ((ConnectionResult) null);
        this.clientWrapper.ˎ.ˊ(i, this.connectionFlag);
    }

    @Override
    public final void ˋ(ConnectionResult connectionResult, Api<?> api, boolean flag) {
    }

    @Override
    public final void ˎ() {
    }
}
