/*
 * Stand-in for the MoEngage SDK's push message handler, written from its callers in src/main/java
 * (PushAmpController, PushProcessor): it takes the payload of a push to show. The stand-in SDK shows no pushes.
 */
package app.resources;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public final class PushMessageDispatcher {
    private static final PushMessageDispatcher INSTANCE = new PushMessageDispatcher();

    public static PushMessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Context context, Map<String, String> payload) {
        Logger2.log("PushMessageDispatcher dispatch() : the stand-in SDK shows no push: " + payload);
    }

    public void onPushReceived(Context context, Bundle payload) {
        Logger2.log("PushMessageDispatcher onPushReceived() : the stand-in SDK shows no push: " + payload);
    }
}
