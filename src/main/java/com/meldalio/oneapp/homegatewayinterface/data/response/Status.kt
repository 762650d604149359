package com.meldalio.oneapp.homegatewayinterface.data.response

import app.resources.ayt

/**
 * Annotation string and value are identical; edit them together.
 */
enum class Status(val value:String) {
    @ayt(ˋ = "failed") FAILED("failed"),
    @ayt(ˋ = "success") SUCCESS("success")
}
