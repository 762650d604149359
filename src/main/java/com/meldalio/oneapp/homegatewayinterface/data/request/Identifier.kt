package com.meldalio.oneapp.homegatewayinterface.data.request

import com.google.gson.annotations.SerializedName

/**
 * The name of a home-gateway transaction; value is the name the transaction is reported and
 * matched under.
 */
enum class Identifier(val value: String) {
    @SerializedName("addDeviceWhitelist") ADD_DEVICE_WHITELIST("addDeviceWhitelist"),
    @SerializedName("removeDeviceWhitelist") REMOVE_DEVICE_WHITELIST("removeDeviceWhitelist"),
    @SerializedName("removeDevice") REMOVE_DEVICE("removeDevice"),
    @SerializedName("deleteTimeRule") DELETE_TIME_RULE("deleteTimeRule"),
    @SerializedName("pauseInternet") PAUSE_INTERNET("pauseInternet"),
    @SerializedName("resumeInternet") RESUME_INTERNET("resumeInternet")
}
