package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

/**
 * An event of an Avaya chat ("personEntered", "chatReceived", "typingstatus", "callDisconnected"
 * ...), with the call it belongs to and the transcript entry it carries.
 */
data class AvayaMessage(
        val event: String?,
        val callId: String?,
        val chatMessage: ChatUserData,
        val chatMessageList: List<ChatUserData>?)
