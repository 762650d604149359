package com.meldalio.oneapp.coreinterface.data.enums

import app.resources.ApiValue

/**
 * Wire names are lowercase; USER_PREFERRED travels as "user".
 */
enum class Theme {
    @ApiValue(name = "user")
    USER_PREFERRED,
    @ApiValue(name = "light")
    LIGHT,
    @ApiValue(name = "dark")
    DARK
}
