/*
 * Home activity state read by Gson from active or inactive; the constructor value is not kept as a
 * property.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class HomeStatus(value: String):Serializable{
    @SerializedName("active")
    ACTIVE(value = "active"),

    @SerializedName("inactive")
    INACTIVE(value = "inactive");
}
