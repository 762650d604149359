/*
 * Maps each transcript entry straight onto a GenesysMessage; the listener set by
 * addGenesysMessageListener receives these along with every ack and error of the transport.
 */
package com.meldalio.oneapp.commons.oachat.cometd.genesys

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.meldalio.oneapp.commons.oachat.cometd.ChatTransport
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessage
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructuredContentType
import com.meldalio.oneapp.commons.oachat.core.IMessage
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.livechatinterface.cms.IGenesysChat

/**
 * The Genesys chat: each transcript entry reaches the listener as a GenesysMessage, its quick
 * replies as structured contents. It opens the settings' default channel.
 */
class GenesysChatHandler(context: Context, debug: Boolean, gson: Gson, settings: IGenesysChat)
    : ChatTransport(context, debug, gson, settings.cometDUrl(), settings.defaultChannel()) {

    fun addGenesysMessageListener(iMessage: IMessage) {
        listener = iMessage
    }

    override fun deliver(listener: IMessage, entry: JsonObject) {
        // Quick replies become QUICK_REPLY contents with no separate bot message; without a
        // quickReplies array, contents is null.
        val contents = entry.getAsJsonArray("quickReplies")?.map { StructureContent(StructuredContentType.QUICK_REPLY, it.asString, null) }
        val text = entry.get("text")
        // Entries must carry index, from and timestamp; only text may be missing or JSON null,
        // which gives a null text.
        listener.onMessageReceived(ResponseMethod.MESSAGE, GenesysMessage(entry.get("index").asInt, entry.get("from").asString,
                if (text == null || text.isJsonNull) null else text.asString, entry.get("timestamp").asLong, contents))
    }
}
