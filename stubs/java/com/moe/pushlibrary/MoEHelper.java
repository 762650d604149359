/*
 * Stand-in for the MoEngage SDK's class MoEHelper, written from the callers in src/main/java.
 * It sends nothing anywhere: tracked events and attributes are dropped, and what callers read
 * back (the in-app contexts) is kept here.
 */
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.model.AppStatus;

import org.json.JSONObject;

import java.util.List;

public class MoEHelper {

    private static MoEHelper instance;

    /**
     * In-app contexts set for the current screen; null while none is set.
     */
    public List<String> inAppContexts;

    /**
     * Receives user attributes that are handed back after a logout completed.
     */
    public final AttributeTracker attributeTracker = new AttributeTracker();

    private String uniqueId;
    private AppStatus appStatus;

    private MoEHelper() {
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setAppStatus(AppStatus status) {
        this.appStatus = status;
    }

    public void setUserAttribute(String name, Object value) {
        // No server: the attribute is not sent anywhere.
    }

    public void trackEvent(String eventName, Object properties) {
        // No server: the event is not sent anywhere.
    }

    /**
     * Target of user attributes that are tracked again after a logout.
     */
    public static final class AttributeTracker {

        public void trackAttributes(JSONObject attributes) {
            // No server: the attributes are not sent anywhere.
        }
    }
}
