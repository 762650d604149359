/*
 * Stand-in for the MoEngage SDK's class DeviceAddManager, written from the callers in
 * src/main/java. There is no server, so registering a token does nothing.
 */
package com.moengage.core.internal;

import android.content.Context;

public class DeviceAddManager {

    public void registerOemPushToken(Context context) {
        // No server: nothing is registered.
    }
}
