/*
 * Holds threat counts plus a mutable, nullable list of website entries, Serializable.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

data class ThreatDetail(val totalThreats: Int, val restrictedWebsites: Int, val threats: Int, val alerts: Int, var websites: List<ThreatWebsite>?): Serializable
