package com.meldalio.oneapp.homegatewayinterface.data.request

import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory

/**
 * The name and category to store for a device of a home.
 */
data class EditDeviceRequest(
    val name: String,
    val category: DeviceCategory,
    val resourceType: ResourceType)
