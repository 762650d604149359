package com.meldalio.oneapp.homegatewayinterface.data.request

/**
 * Allows or blocks a website that the home gateway reported as a threat.
 */
data class AllowBlockAccessToWebsiteRequest(val action: ActionType)
