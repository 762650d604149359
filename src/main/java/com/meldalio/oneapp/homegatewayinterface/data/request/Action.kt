package com.meldalio.oneapp.homegatewayinterface.data.request

import com.google.gson.annotations.SerializedName

/**
 * What an ad hoc rule does.
 */
enum class Action(val value: String) {
    @SerializedName("deviceWhitelist") DEVICE_WHITELIST("deviceWhitelist")
}
