/*
 * Connection state that hands control to the owning GoogleApiConnectionManager: it queues API
 * calls in the manager client's pendingCalls instead of running them, rejects direct execution,
 * and on onConnected asks the manager to start connecting. disconnectAll disconnects every
 * registered client and drops pending results. Suspension, failure and hint callbacks do nothing
 * here.
 */
package app.resources;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.util.Collections;

public final class ClientConnectionState implements ConnectionState {
    private final GoogleApiConnectionManager manager;

    public ClientConnectionState(GoogleApiConnectionManager googleApiConnectionManager) {
        this.manager = googleApiConnectionManager;
    }

    @Override
    public final boolean isConnected() {
        return true;
    }

    @Override
    public final void disconnectAll() {
        for (Api.Client client : this.manager.clients.values()) {
            client.disconnect();
        }
        // Swaps in the shared immutable empty set instead of clearing the old one, so anything
        // adding to pendingResults afterwards needs a fresh set.
        this.manager.apiClient.pendingResults = Collections.emptySet();
    }

    @Override
    public final <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(T t) {
        // The call is returned unchanged after queuing; nothing runs it here.
        this.manager.apiClient.pendingCalls.add(t);
        return t;
    }

    @Override
    public final <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T t) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnected() {
        this.manager.startConnecting();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result, Api<?> api, boolean fromHandler) {
    }

    @Override
    public final void onConnectionHint(Bundle bundle) {
    }
}
