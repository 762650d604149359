/*
 * Sends one RequestInfo to the bound remote service as a chain step. execute registers its result
 * callback in the client's callbacks map under the request's method name, then calls
 * remoteService.request with the client's shared ICallback. The reply arrives later in
 * ICallback.response, which looks the callback up by that name and reports code 0. With no service
 * bound, or when the remote call throws, it reports code 2 at once.
 */
package app.resources;

import android.os.RemoteException;
import android.util.Log;

import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

public final class BuoyRequestTask extends BuoyServiceTask {

    protected RequestInfo requestInfo;

    public BuoyRequestTask(RequestInfo info) {
        requestInfo = info;
    }

    @Override
    public final void execute(final RequestCallback callback) {
        BuoyServiceApiClient client = BuoyServiceApiClient.getInstance();
        RequestInfo info = requestInfo;
        BuoyServiceApiClient.ResultCallback resultCallback = new NoopResultCallback() {
            @Override
            public final void onResult(int errorCode, String data) {
                if (errorCode == 0) {
                    callback.onSuccess(errorCode, data);
                } else {
                    callback.onFailure(errorCode, data);
                }
            }
        };
        if (client.remoteService == null) {
            Log.e("BuoyServiceApiClient", "remote service is not binded");
            resultCallback.onResult(2, null);
            return;
        }
        try {
            Log.i("BuoyServiceApiClient", "request:" + info.getMethod());
            // The key is the method name alone, so a second request for the same method before the
            // first reply replaces the first callback, and that reply goes to the newer one.
            client.callbacks.put(info.getMethod(), resultCallback);
            client.remoteService.request(info, client.callback);
        } catch (RemoteException e) {
            Log.e("BuoyServiceApiClient", "call remoteService.request meet exception");
            resultCallback.onResult(2, null);
            // Clearing the interface makes the next connect task bind again, and requests made
            // before that report code 2 straight away.
            client.remoteService = null;
        }
    }

    static class NoopResultCallback implements BuoyServiceApiClient.ResultCallback {
        NoopResultCallback() {
        }

        @Override
        public void onResult(int errorCode, String data) {
        }
    }
}
