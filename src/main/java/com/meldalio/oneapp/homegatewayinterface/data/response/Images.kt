package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * Addresses of the pictures of a home gateway.
 */
data class Images(
    val small: String?,
    val large: String?,
    val icon: String? = null) : Serializable
