package com.meldalio.oneapp.commons.oachat.platform

import com.meldalio.oneapp.commons.oachat.core.IChatClient

import kotlin.Pair

import app.resources.nlk

interface IChatHandler : IChatClient {

    fun addFileClientListener(iFileMessage: IFileMessage)

    fun deleteAttachment(identifier: String)

    /**
     * Defaults to null. ChatManager keeps its own stream and never calls this.
     */
    override fun responseStream(): nlk<Pair<ResponseMethod, Any?>>? {
        return null
    }


}
