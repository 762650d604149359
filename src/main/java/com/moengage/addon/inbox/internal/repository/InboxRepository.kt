/*
 * Implements LocalRepository by forwarding each call unchanged to the wrapped LocalRepository. It
 * adds no caching, checks or logic of its own, so results and failures are exactly those of the
 * wrapped source.
 */
package com.moengage.addon.inbox.internal.repository

import com.moengage.addon.inbox.internal.repository.local.LocalRepository
import com.moengage.addon.inbox.model.InboxMessage

/**
 * Repository that passes all message operations on to the local data source.
 */
internal class InboxRepository(private val localRepository: LocalRepository) : LocalRepository {

    override fun deleteMessage(message: InboxMessage) {
        localRepository.deleteMessage(message)
    }

    override fun fetchAllMessages(): List<InboxMessage> {
        return localRepository.fetchAllMessages()
    }

    override val unClickedMessageCount: Int
        get() = localRepository.unClickedMessageCount

    override fun markMessageClicked(message: InboxMessage): Int {
        return localRepository.markMessageClicked(message)
    }
}
