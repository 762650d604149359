package com.meldalio.oneapp.homegatewayinterface.data.response

/**
 * What a change of a stored time rule changes: its name, its periods or its devices.
 */
enum class UpdateType {
    NAME,
    TIME,
    DEVICES
}
