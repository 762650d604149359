package com.meldalio.oneapp.homegatewayinterface.data.request

/**
 * The consents of one home-gateway product to store, each by its code with whether it is granted.
 */
data class UpdateConsentRequest(
    val productId: String,
    val group: String,
    val source: String,
    val consents: List<ConsentState>
) {
    data class ConsentState(val code: String, val isGranted: Boolean)
}
