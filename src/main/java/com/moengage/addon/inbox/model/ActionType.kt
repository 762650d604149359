/*
 * The kinds of inbox message action; navigation is the only one.
 */
package com.moengage.addon.inbox.model

enum class ActionType {
    NAVIGATION
}
