package com.meldalio.oneapp.homegatewayinterface.data.response

import app.resources.ayt
import java.io.Serializable

/**
 * Same strings as HgwStatus, but internetStatus in HgwHomeDetailResponse uses HgwStatus.
 */
enum class InternetStatus( val value:String): Serializable {
    @ayt(ˋ = "paused")
    PAUSED("paused"),

    @ayt(ˋ = "connected")
    CONNECTED("connected");

}
