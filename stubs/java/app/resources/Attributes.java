/*
 * Stand-in for the MoEngage SDK's event attributes: a map of the values put into it, and the
 * event's flags (NotificationUtils marks the impression event as not persisted and non-interactive;
 * PushProcessor the real-time triggers' events as non-interactive). PushProcessor names it Properties.
 */
package app.resources;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Attributes {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public final EventAttributes eventAttributes = new EventAttributes();

    public Attributes put(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Attributes addAttribute(String name, Object value) {
        return put(name, value);
    }

    public final class EventAttributes {
        public boolean shouldPersist = true;
        public boolean isInteractive = true;
        public boolean isNonInteractive;
        public boolean includeAppInfo = true;
        public boolean includeDeviceInfo = true;

        /** The attributes put into the event, as JSON. */
        public JSONObject toJson() {
            return new JSONObject(values);
        }
    }
}
