/*
 * How a navigation action opens its target: a deep link, a rich landing page or a named screen.
 */
package com.moengage.addon.inbox.model

enum class NavigationType {
    DEEP_LINK,
    RICH_LANDING,
    SCREEN_NAME
}
