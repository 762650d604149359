/*
 * GoogleApiClient whose every shown override throws UnsupportedOperationException carrying the
 * message given at construction, so any use of it fails at the call site. It keeps no connection
 * state; the message is its only field.
 */
package app.resources;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public class UnsupportedClient extends GoogleApiClient {
    /**
     * Reused by every throw; a null message yields exceptions whose getMessage() is null.
     */
    private final String message;

    /**
     * No check on the argument: construction always succeeds, and the failure shows only on the
     * first method call.
     */
    public UnsupportedClient(String message) {
        this.message = message;
    }

    @Override
    public void connect() {
        // Callers cannot connect; code that must work with this client has to avoid connect()
        // entirely, not just handle a failed result.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void disconnect() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void reconnect() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void registerConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void unregisterConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public ConnectionResult blockingConnect() {
        // No ConnectionResult is ever produced; the exception replaces the return value.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public boolean isConnected() {
        // Even status queries throw instead of returning false, so a plain isConnected() check
        // needs a try around it.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public boolean isConnecting() {
        throw new UnsupportedOperationException(this.message);
    }

    /**
     * dump throws too, so it cannot be used to print this client's state.
     */
    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public ConnectionResult getConnectionResult(Api<?> api) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public boolean hasConnectedApi(Api<?> api) {
        throw new UnsupportedOperationException(this.message);
    }

    /**
     * Registration queries throw as well, rather than reporting false for an unknown listener.
     */
    @Override
    public boolean isConnectionCallbacksRegistered(GoogleApiClient.ConnectionCallbacks listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void registerConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void unregisterConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.message);
    }

    /**
     * stopAutoManage throws for any activity, including null.
     */
    @Override
    public void stopAutoManage(FragmentActivity activity) {
        throw new UnsupportedOperationException(this.message);
    }
}
