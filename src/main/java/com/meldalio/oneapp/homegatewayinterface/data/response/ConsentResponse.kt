package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * One home-gateway consent: its code, whether it is required and granted, and the texts shown
 * for it.
 */
data class ConsentResponse(
    val code: String,
    val required: Boolean,
    var isGranted: Boolean,
    val consentDetail: ConsentDetail) : Serializable {

    /**
     * text is HTML and may be null; links may be null when the consent has none.
     */
    data class ConsentDetail(
        val consentTitle: String?,
        val text: String?,
        val links: List<ConsentLink>?) : Serializable

    data class ConsentLink(
        val url: String,
        val title: String) : Serializable
}
