/*
 * Plain stand-in for the Meizu push SDK's message helpers, which the copies EventTracker and
 * BatchSender call: an event becomes a MessageV3, a value a ReportMessage, an event type its key
 * (none for a negative type); a batch of paths is only logged, as there is no Meizu push service here.
 */
package app.resources;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class MessageUtils {

    private MessageUtils() {
    }

    public static BaseMessage createEventMessage(String key, String name, int value, long lv, String ext) {
        return new MessageV3(key, name, value, lv, ext);
    }

    public static BaseMessage createValueMessage(int eventMessageType, long value) {
        return new ReportMessage(eventMessageType, value);
    }

    public static String eventKeyForType(int eventMessageType) {
        return eventMessageType < 0 ? null : String.valueOf(eventMessageType);
    }

    public static void sendBatch(Context context, List<String> batchPaths) {
        Log.d("MeizuPush", "batch of " + batchPaths.size() + ": " + batchPaths);
    }
}
