package com.meldalio.oneapp.homegatewayinterface.data.response

/**
 * Whether a home is locked, that is whether it refuses changes while another transaction runs.
 */
data class HomeLockStatus(val lock: Boolean)
