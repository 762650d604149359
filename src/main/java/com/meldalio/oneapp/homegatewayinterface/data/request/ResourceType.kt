package com.meldalio.oneapp.homegatewayinterface.data.request

import com.google.gson.annotations.SerializedName

/**
 * The kind of resource a home-gateway rule or edit applies to.
 */
enum class ResourceType(val value: String) {
    @SerializedName("userDevice") USER_DEVICE("userDevice")
}
