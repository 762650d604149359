package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule

/**
 * One day of the week in a time rule's form: the day (its number in the week, 1 Monday to 7
 * Sunday), whether the rule is on that day and, if it is, from and to when ("HH:mm"; null while
 * the day has no times yet).
 */
class WeekDay(
        val week: Int,
        var startTime: String?,
        var endTime: String?,
        var isChecked: Boolean)
