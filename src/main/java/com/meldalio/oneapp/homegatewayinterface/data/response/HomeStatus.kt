package com.meldalio.oneapp.homegatewayinterface.data.response

import app.resources.ayt
import java.io.Serializable

/**
 * value has no val, so it is not readable after construction.
 */
enum class HomeStatus(value: String):Serializable{
    @ayt(ˋ = "active")
    ACTIVE(value = "active"),

    @ayt(ˋ = "inactive")
    INACTIVE(value = "inactive");
}
