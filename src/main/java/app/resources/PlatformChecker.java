package app.resources;

import android.os.Bundle;

import java.util.Map;

/**
 * Tells marketing (MoEngage) push payloads apart from the app's own, and holds the listener that
 * receives the callbacks of the marketing pushes being handled.
 */
public final class PlatformChecker {
    private static final String KEY_PUSH_FROM = "push_from";
    private static final String VALUE_MOENGAGE = "moengage";

    private static final PlatformChecker INSTANCE = new PlatformChecker();

    private volatile MessageListener messageListener;

    private PlatformChecker() {
    }

    public static PlatformChecker getInstance() {
        return INSTANCE;
    }

    /**
     * True when the payload carries "push_from" = "moengage".
     */
    public boolean isFromMoEngage(Bundle payload) {
        return payload != null && VALUE_MOENGAGE.equals(payload.getString(KEY_PUSH_FROM));
    }

    /**
     * True when the data carries "push_from" = "moengage".
     */
    public boolean isMoEngageMessage(Map<String, String> data) {
        return data != null && VALUE_MOENGAGE.equals(data.get(KEY_PUSH_FROM));
    }

    public MessageListener getMessageListener() {
        return messageListener;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }
}
