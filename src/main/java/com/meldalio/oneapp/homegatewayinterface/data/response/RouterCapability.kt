package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * What the app may show or change on a home's gateway.
 */
data class RouterCapability(val capabilities: List<CapabilityValue>?) : Serializable
