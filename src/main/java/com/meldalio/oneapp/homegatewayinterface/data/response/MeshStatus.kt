/*
 * Mesh node connection state; unlike the other enums here, its wire strings are upper case.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class MeshStatus(val value:String) {
    @SerializedName("CONNECTED") CONNECTED("CONNECTED"),
    @SerializedName("DISCONNECTED") DISCONNECTED("DISCONNECTED")
}
