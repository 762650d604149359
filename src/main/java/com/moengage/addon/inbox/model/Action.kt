package com.moengage.addon.inbox.model

/**
 * An action of an inbox message; its type tells which subclass it is.
 */
open class Action(val actionType: ActionType)
