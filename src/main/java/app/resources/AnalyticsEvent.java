package app.resources;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one analytics event. {@link #params}, {@link #parameters},
 * {@link #properties} and {@link #attributes} are the same map under the names the callers use.
 */
public class AnalyticsEvent {

    public final Map<String, Object> params = new LinkedHashMap<>();
    public final Map<String, Object> parameters = params;
    public final Map<String, Object> properties = params;
    public final Map<String, Object> attributes = params;
    public final Map<String, Object> values = params;

    public AnalyticsEvent() {
    }

    public static AnalyticsEvent create() {
        return new AnalyticsEvent();
    }

    /** Returns a new, empty event; events are never shared. */
    public static AnalyticsEvent getInstance() {
        return new AnalyticsEvent();
    }

    /** A new event holding a copy of the given parameters; null gives an empty event. */
    public static AnalyticsEvent fromParams(Map<String, String> values) {
        AnalyticsEvent event = new AnalyticsEvent();
        if (values != null) {
            event.params.putAll(values);
        }
        return event;
    }

    /** Stores the error's message, or its class name when it has none, under the key. */
    public AnalyticsEvent putError(String key, Throwable error) {
        if (error != null) {
            String message = error.getMessage();
            params.put(key, message != null ? message : error.getClass().getSimpleName());
        }
        return this;
    }

    public AnalyticsEvent add(String key, Throwable error) {
        return putError(key, error);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
