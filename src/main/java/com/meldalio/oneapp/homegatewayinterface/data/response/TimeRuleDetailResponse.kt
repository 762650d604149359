package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * A time rule of a home: its id (null for a rule not stored yet), name, kind, the periods it is
 * active in and the ids of the devices it applies to.
 */
data class TimeRuleDetailResponse(
    var id: String?,
    var name: String?,
    var level: Level?,
    var days: List<TimeRuleDay>?,
    var devices: List<String>?) : Serializable {

    /**
     * A new rule, not stored yet and applied to no device, such as one made from a suggestion.
     */
    constructor(name: String?, level: Level?, days: List<TimeRuleDay>?) : this(null, name, level, days, null)
}
