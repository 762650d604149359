/*
 * Connects the shared BuoyServiceApiClient to the remote service as one step of a
 * BuoyRequestChain. execute reports success at once when a remote interface is already held.
 * Otherwise it queues its result callback in pendingCallbacks and starts a bind unless one is
 * already in progress. The client later settles the queue with 0 on connect, or with a nonzero
 * code on timeout or failure.
 */
package app.resources;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class BuoyConnectTask extends BuoyServiceTask {

    protected Context context;
    protected boolean retryOnFail;

    public BuoyConnectTask(Context context, boolean retryOnFail) {
        this.context = context;
        this.retryOnFail = retryOnFail;
    }

    @Override
    public final void execute(final RequestCallback callback) {
        BuoyServiceApiClient client = BuoyServiceApiClient.getInstance();
        // Maps the client's result code onto RequestCallback: 0 is success and any other code is a
        // failure.
        BuoyServiceApiClient.ResultCallback resultCallback = new EmptyResultCallback() {
            @Override
            public final void onResult(int errorCode, String data) {
                if (errorCode == 0) {
                    callback.onSuccess(errorCode, data);
                } else {
                    callback.onFailure(errorCode, data);
                }
            }
        };
        // On a null context the method returns without calling callback.
        if (context == null) {
            Log.e("BuoyServiceApiClient", "param context is null");
            return;
        }
        // Held weakly so the singleton client does not keep the context alive; bind, retryAidl,
        // terminate and openView all read it from here.
        client.contextRef = new WeakReference<>(context);
        if (client.remoteService != null) {
            resultCallback.onResult(0, null);
            return;
        }
        client.pendingCallbacks.add(resultCallback);
        // Only start binding when no bind is already in progress
        if (client.bindState != 1) {
            // Only the task that starts a bind sets retryOnFail; tasks that join a bind already in
            // progress leave it as it is.
            client.retryOnFail = retryOnFail;
            client.bind();
        }
    }

    static class EmptyResultCallback implements BuoyServiceApiClient.ResultCallback {
        EmptyResultCallback() {
        }

        @Override
        public void onResult(int errorCode, String data) {
        }
    }
}
