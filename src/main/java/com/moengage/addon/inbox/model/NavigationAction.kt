package com.moengage.addon.inbox.model

/**
 * Opens what the message points to: a deep link, a rich landing page or a screen, with the
 * message's payload as key-value pairs.
 */
class NavigationAction(actionType: ActionType,
                       val navigationType: NavigationType,
                       val navigationUrl: String,
                       val keyValuePairs: Map<String, Any>) : Action(actionType)
