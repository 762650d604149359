/*
 * Turns each transcript entry into a ChatUserData wrapped in an AvayaMessage; the listener set by
 * addAvayaMessageListener also receives every ack and error of the transport.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.meldalio.oneapp.commons.oachat.cometd.ChatTransport
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatUserData
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructuredContentType
import com.meldalio.oneapp.commons.oachat.core.IMessage
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.livechatinterface.cms.IAvayaChat

/**
 * The Avaya chat: each transcript entry reaches the listener as an AvayaMessage of its event, with
 * the entry as its chat message; an agent's quick replies make it a bot message.
 */
class AvayaChatHandler(context: Context, debug: Boolean, gson: Gson, settings: IAvayaChat)
    : ChatTransport(context, debug, gson, settings.cometDUrl(), settings.channel()) {

    fun addAvayaMessageListener(iMessage: IMessage) {
        listener = iMessage
    }

    override fun deliver(listener: IMessage, entry: JsonObject) {
        // Each quick reply becomes a QUICK_REPLY content with no separate bot message; without a
        // quickReplies array, options is null.
        val options = entry.getAsJsonArray("quickReplies")?.map { StructureContent(StructuredContentType.QUICK_REPLY, it.asString, null) }
        // An entry is a bot message only when it offers at least one reply, so an empty or missing
        // array gives false. The timestamp must be present and becomes decimal text.
        val data = ChatUserData(text(entry.get("text")), text(entry.get("from")), text(entry.get("url")),
                entry.get("timestamp").asLong.toString(), options?.isNotEmpty() == true, null, options)
        // The call id is the current session id, or empty text before a session exists.
        listener.onMessageReceived(ResponseMethod.MESSAGE, AvayaMessage(text(entry.get("event")), chatIdentifier(), data, null))
    }

    private fun text(element: JsonElement?): String? = if (element == null || element.isJsonNull) null else element.asString
}
