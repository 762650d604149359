package com.meldalio.oneapp.homegatewayinterface.data.response

/**
 * What the app may show or change on a home gateway.
 */
enum class CapabilityValue {
    VIEW_HOME_GATEWAY,
    VIEW_BASIC_WIFI,
    EDIT_BASIC_WIFI,
    SHARE_WIFI,
    VIEW_CONNECTED_DEVICES,
    SET_DEVICE_NAME,
    BLOCK_DEVICE,
    PAUSE_DEVICE_INTERNET,
    PAUSE_HOME_INTERNET,
    VIEW_MESH_DEVICES,
    SET_MESH_NAME,
    SET_UP_MESH_MANUAL,
    MANAGE_TIME_RULES,
    VENDOR_TIME_RULES,
    ASSIGN_RULE_DEVICES,
    MANAGE_RULE_WHITELIST,
    UPDATE_DEVICE_SAFE_SURFING,
    VIEW_SECURITY_REPORT
}
