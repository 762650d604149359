package com.meldalio.oneapp.homegatewayinterface.data.response

import app.resources.ayt

/**
 * Each annotation string equals its value; keep both in sync.
 */
enum class RuleStatus(val value:String) {
    @ayt(ˋ = "active") ACTIVE("active"),
    @ayt(ˋ = "updating") UPDATING("updating"),
    @ayt(ˋ = "creating") CREATING("creating"),
    @ayt(ˋ = "deleting") DELETING("deleting");
}
