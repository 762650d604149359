package com.meldalio.oneapp.homegatewayinterface.data.response

import com.meldalio.oneapp.homegatewayinterface.data.request.ActionType

/**
 * Whether the website is now allowed or blocked.
 */
data class AllowBlockAccessToWebsiteResponse(val status: ActionType?)
