package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

/**
 * Response object
 */
data class ThreatWebsite(
  val deviceId: String?,
  val deviceType: DeviceCategory?,
  val deviceName: String?,
  val url: String?,
  var allowed: Boolean,
  val threatId: String?
) : Serializable
