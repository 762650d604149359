package com.meldalio.oneapp.homegatewayinterface.utils;

/**
 * Which parts of the home-gateway dashboard the user may see or use, from the capabilities of a
 * home's gateway (by home id) or, before the home is known, of the service's product (by product
 * id).
 */
public interface IHgwDashboardDisplayManager {

    /**
     * Whether the home gateway is shown with the service at all.
     */
    boolean shouldShow();

    boolean canHGWBeViewed(String homeId);

    boolean canBasicWifiBeEdited(String homeId);

    boolean canHGWBeViewedWithoutHomeId(String productId);

    boolean canSetUpMeshManual(String homeId);

    boolean canEditMeshName(String homeId);

    boolean canInternetBeToggledWithoutHomeId(String productId);

    boolean canSetUpMeshManualWithoutHomeId(String productId);

    boolean canRuleBeAssignedToDevice(String homeId);

    boolean canManageTimeRules(String homeId);

    boolean canConflictVendorTimeRules(String homeId);

    boolean canViewMeshes(String homeId);

    boolean canViewMeshesWithoutHomeId(String productId);

    boolean canBasicWifiBeViewedWithoutHomeId(String productId);

    boolean canWifiBeShared(String homeId);

    boolean canViewConnectedDevices(String homeId);

    boolean canDeviceInternetBeToggled(String homeId);

    boolean canManageRuleWhitelist(String homeId);

    boolean canEditDeviceName(String homeId);

    boolean canInternetBeToggled(String homeId);

    boolean canBasicWifiBeViewed(String homeId);

    boolean canManageTimeRulesWithoutHomeId(String productId);

    boolean canBlockDevice(String homeId);

    boolean canViewConnectedDevicesWithoutHomeId(String productId);

    boolean canViewSecurityReport(String homeId);

    boolean canUpdateDeviceSafeSurfing(String homeId);

}
