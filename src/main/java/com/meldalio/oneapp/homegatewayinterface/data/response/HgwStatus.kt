/*
 * Gateway state read by Gson; each constant's value equals its serialized name.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class HgwStatus(val value: String) {
    @SerializedName("paused")
    PAUSED("paused"),

    @SerializedName("connected")
    CONNECTED("connected")
}
