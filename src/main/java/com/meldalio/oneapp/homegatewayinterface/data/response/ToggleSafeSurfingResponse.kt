package com.meldalio.oneapp.homegatewayinterface.data.response

/**
 * Response object
 */
data class ToggleSafeSurfingResponse(
  val ruleId: String?,
  val failedDeviceIds: List<String>?
)
