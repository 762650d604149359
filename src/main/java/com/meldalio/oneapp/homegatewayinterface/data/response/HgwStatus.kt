package com.meldalio.oneapp.homegatewayinterface.data.response

import app.resources.ayt

/**
 * Each annotation string equals its value; change both together.
 */
enum class HgwStatus(val value: String) {
    @ayt(ˋ = "paused")
    PAUSED("paused"),

    @ayt(ˋ = "connected")
    CONNECTED("connected")
}
