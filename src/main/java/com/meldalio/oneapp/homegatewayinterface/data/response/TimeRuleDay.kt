package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * One period of a time rule: the day it is on (its number in the week) and its start and end
 * time, "HH:mm".
 */
data class TimeRuleDay(
    var daySequence: String?,
    var startTime: String?,
    var endTime: String?) : Serializable
