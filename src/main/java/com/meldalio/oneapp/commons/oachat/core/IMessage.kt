package com.meldalio.oneapp.commons.oachat.core

import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod

/** Told what a chat handler receives: messages, errors and acknowledgements. */
interface IMessage {

    fun onMessageReceived(method: ResponseMethod, message: Any)

    fun onMessageError(exception: Any)

    fun onAck(method: ResponseMethod, ack: IAck)
}
