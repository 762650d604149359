/*
 * Extends the chat client contract with file-listener registration and attachment deletion;
 * handlers inherit a responseStream that returns null, while ChatManager supplies the shared
 * subject.
 */
package com.meldalio.oneapp.commons.oachat.platform

import com.meldalio.oneapp.commons.oachat.core.IChatClient

import kotlin.Pair

import io.reactivex.subjects.BehaviorSubject

interface IChatHandler : IChatClient {

    fun addFileClientListener(iFileMessage: IFileMessage)

    fun deleteAttachment(identifier: String)

    override fun responseStream(): BehaviorSubject<Pair<ResponseMethod, Any?>>? {
        return null
    }


}
