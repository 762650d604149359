package com.moengage.addon.inbox.model

/**
 * The texts of an inbox message; the subtext is empty when the push had none.
 */
data class TextContent(val title: String, val message: String, val summary: String)
