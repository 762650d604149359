package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * Whether the user still has to answer the home-gateway consents of a home.
 */
data class Consent(val required: Boolean) : Serializable
