package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * The home gateway device itself.
 */
data class RouterInfo(
    val name: String?,
    val model: String?) : Serializable
