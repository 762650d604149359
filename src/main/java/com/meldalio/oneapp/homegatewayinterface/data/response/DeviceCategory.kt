package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The kind of a device in a home, which picks its icon.
 */
enum class DeviceCategory(val value: String) : Serializable {
    @SerializedName("smartphone") SMARTPHONE("smartphone"),
    @SerializedName("tablet") TABLET("tablet"),
    @SerializedName("computer") COMPUTER("computer"),
    @SerializedName("tv") TV("tv"),
    @SerializedName("gameConsole") GAME_CONSOLE("gameConsole"),
    @SerializedName("other") OTHER("other")
}
