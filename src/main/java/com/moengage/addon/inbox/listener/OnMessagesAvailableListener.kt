package com.moengage.addon.inbox.listener

import com.moengage.addon.inbox.model.InboxMessage

/**
 * Receives the inbox messages of an asynchronous fetch, on the main thread.
 */
interface OnMessagesAvailableListener {

    fun onMessagesAvailable(messages: List<InboxMessage>)
}
