package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * A ready-made time rule the app offers for a device (such as bedtime on school nights): its name,
 * kind and periods. Choosing one makes a new rule from it.
 */
data class SuggestedTimeRule(
        val name: String?,
        val level: Level?,
        val days: List<TimeRuleDay>?) : Serializable
