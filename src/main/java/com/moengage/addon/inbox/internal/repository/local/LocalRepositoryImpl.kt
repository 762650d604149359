/*
 * Reads and writes inbox rows through the ContentResolver at the messages URI from InboxUris.
 * Counting and listing query the whole table, while delete and mark-clicked address one row by
 * appending the message id to that URI. Cursors are closed in finally. Each operation logs
 * failures and returns 0, an empty list or nothing instead of throwing. Listed rows are turned
 * into InboxMessage objects by MarshallingHelper, which expects the cursor to be on its first row
 * already.
 */
package com.moengage.addon.inbox.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.addon.inbox.model.InboxMessage
import resources.InboxUris
import app.resources.Logger

internal class LocalRepositoryImpl(private val context: Context) : LocalRepository {

    private val tag = "LocalRepositoryImpl"
    private val marshallingHelper = MarshallingHelper()
    private val authority = InboxUris.messages.getUri(context)

    override val unClickedMessageCount: Int
        get() {
            var cursor: Cursor? = null

            try {

                // Only msgclicked is projected because just the row count is used; for example,
                // three rows with msgclicked 0 give 3.
                cursor = context.contentResolver.query(authority, arrayOf("msgclicked"),
                        "msgclicked" + " = ? ", arrayOf("0"), null)

                if (null == cursor) return 0
                return cursor!!.count
            } catch (e: Exception) {
                Logger.logError("$tag getUnreadMessageCount() : ", e)
            } finally {
                cursor?.close()
            }

            return 0
        }

    override fun fetchAllMessages(): List<InboxMessage> {

        var cursor: Cursor? = null

        try {

            // Rows come newest first by gtime. The column order of projection must match the fixed
            // indices that cursorToMessage reads.
            cursor = context.contentResolver.query(authority, projection,
                    null, null, "gtime" + " DESC")

            // moveToFirst turns an empty result into an empty list. It also places the cursor on
            // the row where the do-while in cursorToMessages starts reading.
            return if (null != cursor && cursor!!.moveToFirst())
                marshallingHelper.cursorToMessages(cursor)
            else
                listOf()

        } catch (e: Exception) {
            Logger.logError("$tag getAllMessages() : ", e)
        } finally {
            cursor?.close()
        }

        return listOf()
    }

    override fun deleteMessage(message: InboxMessage) {
        try {

            // For message id 42 this builds the messages URI with 42 as its last path segment.
            val uri = authority.buildUpon()
                    .appendPath(message.id.toString())
                    .build()

            context.contentResolver.delete(uri, null, null)

        } catch (e: Exception) {
            Logger.logError("$tag deleteMessage() : ", e)
        }

    }

    override fun markMessageClicked(message: InboxMessage): Int {
        try {

            val uri = authority.buildUpon()
                    .appendPath(message.id.toString())
                    .build()

            val values = ContentValues()
            values.put("msgclicked", 1)
            val updated = context.contentResolver.update(uri, values, null, null)

            //notify
            context.contentResolver.notifyChange(uri, null)

            // This is the number of rows the provider reports as updated. It is 0 when the update
            // or the notify call throws.
            return updated
        } catch (e: Exception) {
            Logger.logError("$tag markMessageClicked() : ", e)
        }

        return 0
    }
}
