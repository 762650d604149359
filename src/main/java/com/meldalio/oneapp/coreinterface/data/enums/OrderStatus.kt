package com.meldalio.oneapp.coreinterface.data.enums

import app.resources.ApiValue

/**
 * CANCELLED is sent and read as "canceled", with one L.
 */
enum class OrderStatus(val value: String){
    @ApiValue( name = "confirmed")
    CONFIRMED("confirmed"),
    @ApiValue( name = "canceled")
    CANCELLED("canceled"),
    @ApiValue( name = "inProgress")
    IN_PROGRESS("inProgress"),
    @ApiValue( name = "failed")
    FAILED("failed")
}
