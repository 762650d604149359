package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

/**
 * What a home-gateway transaction is about: the home, the device and rule it touches, their
 * names as shown to the user, and the transaction's name. It is sent along with the request
 * (as the "context" query value or in the body) and handed back with each status of the
 * transaction.
 */
data class RequestContext(
    val homeId: String,
    val deviceId: String?,
    val ruleId: String?,
    val names: List<String>?,
    val value: String?,
    val transaction: Identifier) : Serializable {

    /**
     * A transaction on one device.
     */
    constructor(homeId: String, deviceId: String?, names: List<String>?, transaction: Identifier) :
            this(homeId, deviceId, null, names, null, transaction)

    /**
     * A transaction on one rule.
     */
    constructor(homeId: String, names: List<String>?, ruleId: String?, transaction: Identifier) :
            this(homeId, null, ruleId, names, null, transaction)
}
