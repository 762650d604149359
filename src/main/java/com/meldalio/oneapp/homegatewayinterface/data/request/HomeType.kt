package com.meldalio.oneapp.homegatewayinterface.data.request

import com.google.gson.annotations.SerializedName

/**
 * The kind of home a rule is made in.
 */
enum class HomeType(val value: String) {
    @SerializedName("connectedHome") CONNECTED_HOME("connectedHome")
}
