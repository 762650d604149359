package com.meldalio.oneapp.homegatewayinterface.data.request

import com.meldalio.oneapp.homegatewayinterface.data.response.Level
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDay

/**
 * A time rule to create or update: its name, its kind, the periods it is active in and the ids
 * of the devices it applies to.
 */
data class CreateRuleRequest(
    val name: String?,
    val level: Level?,
    val days: List<TimeRuleDay>?,
    val devices: List<String>?)
