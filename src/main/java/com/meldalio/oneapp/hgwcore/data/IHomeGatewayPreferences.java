/*
 * Declares keyed storage for home gateway settings. Most values go through matching set/get or
 * store/get pairs, keyed by a device id, a gateway id or a key string the caller chooses. Allowed
 * device serials and added gateways are kept as lists that grow through add calls.
 */
package com.meldalio.oneapp.hgwcore.data;

import java.util.List;

public interface IHomeGatewayPreferences {
    void addAllowedSerialDevice(String serial);

    void removeAllowedDevice(String serial);

    List<String> getAllowedDevicesOnOverview();

    void setDeviceName(String deviceId, String name);

    String getDeviceName(String deviceId);

    void setDeviceIcon(String deviceId, int icon);

    int getDeviceIcon(String deviceId);

    void storeHgwOnboardingFlag(String key, boolean flag);

    boolean getHgwOnboardingFlag(String key);

    void setLastUpdatedTimeOf(String key, long time);

    long lastUpdatedTimeOf(String key);

    void addGateway(String gatewayId);

    List<String> getGatewaysAdded();

    void setGatewayName(String gatewayId, String name);

    String getGatewayName(String gatewayId);

    void setDevicePassword(String deviceId, String password);

    /**
     * Passwords can be cleared with this call, but what getDevicePassword returns afterwards is
     * left to the implementation.
     */
    void removeDevicePassword(String deviceId);

    String getDevicePassword(String deviceId);

    void storeHgwDeviceGroupsConfiguration(String key, String configuration);

    String getHgwDeviceGroupsConfiguration(String key);

    void storeNotificationIdFor(String key, int notificationId);

    int getNotificationIdFor(String key);

    void storeHgwSafeSurfingOnboardingFlag(String key, boolean flag);

    boolean getHgwSafeSurfingOnboardingFlag(String key);
}
