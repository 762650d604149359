package com.meldalio.oneapp.homegatewayinterface.data.request

/**
 * Turns safe surfing on or off for the given devices of a home.
 */
data class ToggleSafeSurfingRequest(
    val deviceIds: List<String>,
    val enabled: Boolean)
