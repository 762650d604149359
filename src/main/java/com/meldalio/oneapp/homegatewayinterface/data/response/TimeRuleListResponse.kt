package com.meldalio.oneapp.homegatewayinterface.data.response

/**
 * The time rules of a home.
 */
data class TimeRuleListResponse(val rules: List<TimeRuleDetailResponse>?)
