/*
 * Stand-in for the MoEngage SDK's class MoEUtils, written from the callers in src/main/java.
 */
package com.moengage.core;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.Iterator;

public final class MoEUtils {

    private MoEUtils() {
    }

    /**
     * True for null, "" and strings of only whitespace.
     */
    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Copies each top-level entry as a string; returns null for a null object.
     */
    public static Bundle jsonToBundle(JSONObject json) {
        if (json == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }
}
