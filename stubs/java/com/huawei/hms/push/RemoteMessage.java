// Stand-in for com.huawei.hms.push.RemoteMessage (Huawei push kit, not served by any registry).
// HMS is unavailable, so no message ever arrives; the type keeps a message's data entries and has no
// notification part.
package com.huawei.hms.push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    /**
     * Takes the message data from the bundle's string entries.
     */
    public RemoteMessage(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    data.put(key, (String) value);
                }
            }
        }
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }

    /**
     * Always null: the stand-in carries data messages only.
     */
    public Notification getNotification() {
        return null;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }

    public static class Notification {

        private String body;

        public String getBody() {
            return body;
        }
    }
}
