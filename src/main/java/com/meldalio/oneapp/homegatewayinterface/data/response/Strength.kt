package com.meldalio.oneapp.homegatewayinterface.data.response

import app.resources.ayt
import java.io.Serializable

/**
 * Names differ from strings: STRONG is "high", POOR is "low"; value is not stored.
 */
enum class Strength(value:String): Serializable {
    @ayt(ˋ = "excellent")EXCELLENT(value = "excellent"),
    @ayt(ˋ = "high")STRONG(value = "high"),
    @ayt(ˋ = "fair")FAIR(value = "fair"),
    @ayt(ˋ = "low")POOR(value = "low"),
    @ayt(ˋ = "no")NO(value = "no");
}
