/*
 * Plain stand-in for the Meizu push SDK's dispatcher, which the copy EventTracker calls. The SDK hands
 * a message to Meizu's push service on the device, which is not here: the message is only logged.
 */
package app.resources;

import android.content.Context;
import android.util.Log;

public final class MessageDispatcher {

    private static final String TAG = "MeizuPush";

    private MessageDispatcher() {
    }

    public static void sendMessageV3(Context context, MessageV3 message) {
        Log.d(TAG, message.category + " event " + message.key + " " + message.name + " " + message.value
                + " " + message.lv + " " + message.ext + " (sdk " + message.sdkVersion + ")");
    }

    public static void sendReportMessage(Context context, ReportMessage message) {
        Log.d(TAG, message.category + " value " + message.type + " " + message.value + " (sdk " + message.sdkVersion + ")");
    }
}
