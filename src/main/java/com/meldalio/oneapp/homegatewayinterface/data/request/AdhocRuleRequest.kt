package com.meldalio.oneapp.homegatewayinterface.data.request

/**
 * An ad hoc rule for a resource of a home, such as putting a device on the whitelist.
 */
data class AdhocRuleRequest(
    val resourceType: ResourceType,
    val action: Action,
    val context: RequestContext,
    val homeType: HomeType)
