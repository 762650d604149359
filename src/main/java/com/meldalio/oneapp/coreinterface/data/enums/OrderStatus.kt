/*
 * Lists the states an order can be in; Gson reads and writes each constant by the same string it
 * stores in value, so "canceled" maps to CANCELLED.
 */
package com.meldalio.oneapp.coreinterface.data.enums

import com.google.gson.annotations.SerializedName

enum class OrderStatus(val value: String){
    @SerializedName( value = "confirmed")
    CONFIRMED("confirmed"),
    @SerializedName( value = "canceled")
    CANCELLED("canceled"),
    @SerializedName( value = "inProgress")
    IN_PROGRESS("inProgress"),
    @SerializedName( value = "failed")
    FAILED("failed")
}
