/*
 * Stand-in for the MoEngage SDK's class MoEDispatcher, written from the callers in src/main/java.
 * It keeps the device-add manager that the push-token code asks for.
 */
package com.moengage.core;

import android.content.Context;

import com.moengage.core.internal.DeviceAddManager;

public class MoEDispatcher {

    private static MoEDispatcher instance;

    private DeviceAddManager deviceAddManager = new DeviceAddManager();

    private MoEDispatcher() {
    }

    public static synchronized MoEDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new MoEDispatcher();
        }
        return instance;
    }

    public DeviceAddManager getDeviceAddManager() {
        return deviceAddManager;
    }

    public void setDeviceAddManager(DeviceAddManager deviceAddManager) {
        this.deviceAddManager = deviceAddManager;
    }
}
