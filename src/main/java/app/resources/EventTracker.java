/*
 * Process-wide singleton that builds event and value messages, stamps each with a category and a
 * fixed SDK version string, and hands it to MessageDispatcher. trackIntent and trackIntentWithData
 * read a message id and event type from an Intent, map the type to a key, and feed trackEvent. The
 * Context from the first getInstance call is used for all later dispatches.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 事件上报的管理类，提供对事件上报和数值上报的功能。
 */
public class EventTracker {

    /**
     * Volatile so the double-checked locking in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile EventTracker instance = null;

    private Context context;

    public final void trackEvent(String category, String key, String name, int value, long lv, String ext) {
        // An empty key or name silently drops the event, so nothing is built or dispatched.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(name)) {
            return;
        }
        BaseMessage message = MessageUtils.createEventMessage(key, name, value, lv, ext);
        message.category = category;
        message.sdkVersion = "3_7_8";
        dispatch(message);
    }

    public final void trackValue(String category, int eventMessageType, long value) {
        if (eventMessageType < 0 || value < 0) {
            return;
        }
        BaseMessage message = MessageUtils.createValueMessage(eventMessageType, value);
        message.category = category;
        message.sdkVersion = "3_7_8";
        dispatch(message);
    }

    private EventTracker(Context context) {
        this.context = context;
    }

    /**
     * Routes by runtime type; a message that is neither MessageV3 nor ReportMessage is not sent.
     */
    private void dispatch(BaseMessage message) {
        if (message instanceof MessageV3) {
            MessageV3 messageV3 = (MessageV3) message;
            MessageDispatcher.sendMessageV3(this.context, messageV3);
        } else if (message instanceof ReportMessage) {
            MessageDispatcher.sendReportMessage(this.context, (ReportMessage) message);
        }
    }

    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    // Only the first caller's context is stored; contexts passed later are
                    // ignored.
                    instance = new EventTracker(context);
                }
            }
        }
        return instance;
    }

    public final void trackIntent(String category, Intent intent, int lv) {
        if (intent == null) {
            return;
        }
        String messageId = intent.getStringExtra("messageId");
        int eventMessageType = intent.getIntExtra("eventMessageType", -1);
        // A missing type arrives as -1, and a missing messageId or empty key makes trackEvent
        // discard the event.
        String key = MessageUtils.eventKeyForType(eventMessageType);
        trackEvent(category, key, messageId, lv, System.currentTimeMillis(), null);
    }

    public final void trackIntentWithData(String category, Intent intent, String extras) {
        if (intent == null) {
            return;
        }
        String messageId = intent.getStringExtra("messageId");
        int eventMessageType = intent.getIntExtra("eventMessageType", -1);
        String key = MessageUtils.eventKeyForType(eventMessageType);
        // Unlike trackIntent, the value is fixed at 5001 and the caller's extras fill the ext
        // slot.
        trackEvent(category, key, messageId, 5001, System.currentTimeMillis(), extras);
    }
}
