package com.moengage.addon.inbox.model

import org.json.JSONObject

/**
 * A message of the MoEngage inbox as stored on the device: its row id (-1 for none), campaign,
 * text, actions, clicked state, tag, received and expiry times (ISO 8601) and the push payload it
 * came with.
 */
data class InboxMessage(
        val id: Long,
        val campaignId: String,
        val textContent: TextContent,
        val action: List<Action>,
        var isClicked: Boolean,
        val tag: String?,
        val receivedTime: String,
        val expiry: String,
        val mediaContent: MediaContent?,
        val payload: JSONObject)
