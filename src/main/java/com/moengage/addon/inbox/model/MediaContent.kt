package com.moengage.addon.inbox.model

/**
 * The media of an inbox message, such as the URL of its image.
 */
data class MediaContent(val mediaType: MediaType, val url: String)
