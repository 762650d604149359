package com.meldalio.oneapp.homegatewayinterface.data.response

import app.resources.ayt

/**
 * Uppercase strings, unlike the other enums; annotation and value must match.
 */
enum class MeshStatus(val value:String) {
    @ayt(ˋ = "CONNECTED") CONNECTED("CONNECTED"),
    @ayt(ˋ = "DISCONNECTED") DISCONNECTED("DISCONNECTED")
}
