package com.meldalio.oneapp.homegatewayinterface.data.request

import com.google.gson.annotations.SerializedName

/**
 * Whether access to a website is allowed or blocked.
 */
enum class ActionType(val value: String) {
    @SerializedName("allow") ALLOW("allow"),
    @SerializedName("block") BLOCK("block")
}
