package app.resources;

import android.content.Context;
import android.util.Log;

import com.moe.pushlibrary.MoEHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import javax.inject.Inject;

/**
 * Sends analytics events: each event is written to logcat at the given level (an
 * {@link android.util.Log} priority, e.g. 4 for INFO) and tracked in the marketing SDK under its
 * action name, with the category and parameters as event properties.
 */
public class AnalyticsManager {

    private static final String TAG = "Analytics";

    protected final Context context;

    @Inject
    public AnalyticsManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void trackEvent(String category, String action, AnalyticsEvent event, int level) {
        Map<String, Object> params = event != null ? event.params : null;
        int priority = Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level));
        Log.println(priority, TAG, (category != null ? category : "-") + " | " + action
                + (params != null && !params.isEmpty() ? " " + params : ""));
        if (action == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            if (category != null) {
                properties.put("category", category);
            }
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getKey() != null) {
                        properties.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : JSONObject.NULL);
                    }
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "Event properties not tracked for " + action, e);
        }
        MoEHelper.getInstance(context).trackEvent(action, properties);
    }
}
