/*
 * Stand-in for the MoEngage SDK's device-add manager, written from the callers in src/main/java.
 * There is no marketing server, so a device add is never sent: a token that should go out is kept as
 * pending.
 */
package com.moengage.core.internal;

import android.content.Context;

public class DeviceAddManager {

    private boolean oemTokenPending;

    private boolean deviceAddInProgress;

    /** Set by MoEDispatcher2 when a device add finishes; no device add starts here. */
    public boolean pendingFcmToken;
    public boolean pendingGdprOptOut;

    public boolean isDeviceAddInProgress() {
        return deviceAddInProgress;
    }

    public void setDeviceAddInProgress(boolean deviceAddInProgress) {
        this.deviceAddInProgress = deviceAddInProgress;
    }

    public boolean getPendingOemToken() {
        return oemTokenPending;
    }

    public void setPendingOemToken(boolean pending) {
        oemTokenPending = pending;
    }

    public void initiateDeviceAdd(Context context) {
        // No marketing server: the device add is not sent.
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
