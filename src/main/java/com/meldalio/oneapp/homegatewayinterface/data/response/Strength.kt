/*
 * Signal level read by Gson; constant names differ from wire strings, so high maps to STRONG and
 * low to POOR, and value is not stored.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class Strength(value:String): Serializable {
    @SerializedName("excellent")EXCELLENT(value = "excellent"),
    @SerializedName("high")STRONG(value = "high"),
    @SerializedName("fair")FAIR(value = "fair"),
    @SerializedName("low")POOR(value = "low"),
    @SerializedName("no")NO(value = "no");
}
