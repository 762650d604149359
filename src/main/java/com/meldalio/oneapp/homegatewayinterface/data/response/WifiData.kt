package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * One Wi-Fi network of a home gateway: its band, name and password.
 */
data class WifiData(
    val band: WifiBand?,
    var ssid: String?,
    var password: String?) : Serializable
