/*
 * Stand-in for the MoEngage SDK's class ConfigurationProvider, written from the callers in
 * src/main/java. Values put here are kept in memory for the life of the process and read back
 * by getString.
 */
package com.moengage.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationProvider {

    private static ConfigurationProvider instance;

    private final Map<String, String> values = new HashMap<>();

    private ConfigurationProvider() {
    }

    public static synchronized ConfigurationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigurationProvider();
        }
        return instance;
    }

    public synchronized String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
    }
}
