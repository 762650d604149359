/*
 * Handles delayed message 2, which BuoyServiceApiClient.bind posts on the main looper as its 3000
 * ms bind timeout. It calls terminate, then, only while bindState still reads 1, resets it and
 * either retries through retryAidl or fails every queued connect callback with code 10.
 */
package app.resources;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class BindTimeoutHandler implements Handler.Callback {

    final BuoyServiceApiClient client;

    BindTimeoutHandler(BuoyServiceApiClient buoyServiceApiClient) {
        client = buoyServiceApiClient;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message == null || message.what != 2) {
            return false;
        }
        client.terminate();
        Log.e("BuoyServiceApiClient", "In connect buoy service, bind service time out");
        if (client.bindState == 1) {
            client.bindState = 0;
            if (client.retryOnFail) {
                client.retryAidl();
            } else {
                client.notifyPendingCallbacks(10);
            }
        }
        return true;
    }
}
