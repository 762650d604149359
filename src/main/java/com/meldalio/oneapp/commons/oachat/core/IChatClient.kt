package com.meldalio.oneapp.commons.oachat.core

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod

import io.reactivex.subjects.BehaviorSubject

/** A chat with the contact centre, as ChatManager and its handlers offer it. */
interface IChatClient {

    fun connect(connectParameters: ConnectParameters)

    fun startChat(userInfo: UserInfo)

    fun sendMessage(message: String, identifier: String)

    fun sendAttachment(attachment: Any, isBot: Boolean)

    fun sendUrl(url: String)

    fun startTyping(message: String)

    fun stopTyping(message: String)

    fun readReceipt(transcriptPos: Int)

    /** Asks for the messages of the chat from transcriptPos on; null asks for those not yet received. */
    fun requestNotifications(userInfo: UserInfo, transcriptPos: Int?)

    fun disconnectChat(abort: Boolean? = null)

    fun terminateChat(andDisconnectConn: Boolean = true, terminationReason: String)

    fun connectionTransport(): Int

    fun cometDConnected(): Boolean

    fun responseStream(): BehaviorSubject<kotlin.Pair<ResponseMethod, Any?>>?

    fun chatIdentifier(): String

    fun fetchAttachment(fileId: String, fileName: String, localOnly: Boolean)
}
