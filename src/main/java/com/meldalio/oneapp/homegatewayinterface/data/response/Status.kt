/*
 * Two-valued outcome, failed or success, read by Gson from lower-case strings.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class Status(val value:String) {
    @SerializedName("failed") FAILED("failed"),
    @SerializedName("success") SUCCESS("success")
}
