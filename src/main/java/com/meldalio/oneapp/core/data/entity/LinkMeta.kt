package com.meldalio.oneapp.core.data.entity

/** What a link in a message previews: its title and description. */
data class LinkMeta(val url: String, val title: String?, val description: String?)
