/*
 * Schedule level strings mapped by Gson; varDays and varTime keep their camel case both in the
 * serialized name and in value.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class Level(val value:String) {
    @SerializedName("weekdays") WEEKDAYS("weekdays"),
    @SerializedName("weekend") WEEKEND("weekend"),
    @SerializedName("varDays") VARDAYS("varDays"),
    @SerializedName("varTime") VARTIME("varTime"),
    @SerializedName("basic") BASIC("basic");
}
