/*
 * Stand-in for the MoEngage SDK's device-add manager, written from the callers in src/main/java.
 * There is no marketing server, so a device add is never sent: a token that should go out is kept as
 * pending.
 */
package com.moengage.core.internal;

import android.content.Context;

public class DeviceAddManager {

    private boolean oemTokenPending;

    public boolean isDeviceAddInProgress() {
        return false;
    }

    public boolean isOemTokenPending() {
        return oemTokenPending;
    }

    public void setOemTokenPending(boolean oemTokenPending) {
        this.oemTokenPending = oemTokenPending;
    }

    public void sendOemToken(Context context) {
        oemTokenPending = true;
    }

    public void registerOemPushToken(Context context) {
        oemTokenPending = true;
    }
}
