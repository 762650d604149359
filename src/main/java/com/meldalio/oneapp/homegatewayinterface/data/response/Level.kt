package com.meldalio.oneapp.homegatewayinterface.data.response

import app.resources.ayt

/**
 * Strings are case-sensitive camelCase; keep annotation and value identical.
 */
enum class Level(val value:String) {
    @ayt(ˋ = "weekdays") WEEKDAYS("weekdays"),
    @ayt(ˋ = "weekend") WEEKEND("weekend"),
    @ayt(ˋ = "varDays") VARDAYS("varDays"),
    @ayt(ˋ = "varTime") VARTIME("varTime"),
    @ayt(ˋ = "basic") BASIC("basic");
}
