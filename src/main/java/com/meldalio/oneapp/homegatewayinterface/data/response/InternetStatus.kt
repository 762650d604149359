/*
 * Paused or connected internet state, Serializable, with the wire string kept in value.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class InternetStatus( val value:String): Serializable {
    @SerializedName("paused")
    PAUSED("paused"),

    @SerializedName("connected")
    CONNECTED("connected");

}
