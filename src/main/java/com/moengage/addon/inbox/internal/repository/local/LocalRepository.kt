package com.moengage.addon.inbox.internal.repository.local

import com.moengage.addon.inbox.model.InboxMessage

/**
 * Columns read from the inbox table, in the order MarshallingHelper reads them: id, received
 * time, payload, clicked flag, expiry time, tag, campaign id.
 */
internal val projection = arrayOf("_id", "gtime", "msg", "msgclicked", "msgttl", "msg_tag", "campaign_id")

/**
 * The inbox messages stored on the device.
 */
internal interface LocalRepository {

    val unClickedMessageCount: Int

    fun fetchAllMessages(): List<InboxMessage>

    fun deleteMessage(message: InboxMessage)

    /**
     * Returns the number of rows updated.
     */
    fun markMessageClicked(message: InboxMessage): Int
}
