package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * The home-gateway consents of one product, as hgw/consents answers them.
 */
data class ConsentListResponse(val consents: List<ConsentResponse>) : Serializable
