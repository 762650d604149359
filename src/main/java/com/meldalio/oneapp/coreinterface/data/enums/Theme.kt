/*
 * Lists the theme choices; Gson maps "user", "light" and "dark" to these constants.
 */
package com.meldalio.oneapp.coreinterface.data.enums

import com.google.gson.annotations.SerializedName

enum class Theme {
    @SerializedName(value = "user")
    USER_PREFERRED,
    @SerializedName(value = "light")
    LIGHT,
    @SerializedName(value = "dark")
    DARK
}
