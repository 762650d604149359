/*
 * Runs the full inbox read as a task marked non-synchronous under the TAG_FETCH_MESSAGES tag and
 * delivers the resulting list to an OnMessagesAvailableListener.
 */
package com.moengage.addon.inbox.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.addon.inbox.listener.OnMessagesAvailableListener
import com.moengage.core.internal.executor.TaskResult
import app.resources.BaseTask
import app.resources.Logger

/**
 * Task that fetches all the messages in the database and hands them to the listener on the main thread.
 *
 * Task tag: <b>TAG_FETCH_MESSAGES</b>
 */
internal class FetchMessagesTask(context: Context,
                                 private val listener: OnMessagesAvailableListener) : BaseTask(context) {

    private val tag = MODULE_TAG + "FetchMessagesTask"

    override fun isSynchronous(): Boolean = false

    override fun getTaskTag(): String = TAG_FETCH_MESSAGES

    override fun execute(): TaskResult {
        try {
            Logger.log("$tag execute() : Executing")

            val messages = Injection.getRepository(context).fetchAllMessages()

            // The listener call is queued on the main looper, so it runs on the main thread rather
            // than the task's thread. It gets the list even when that list is empty.
            Handler(Looper.getMainLooper()).post { listener.onMessagesAvailable(messages) }

            // If the fetch throws, this line is skipped and taskResult is returned without being
            // marked successful here.
            taskResult.isSuccess = true

            Logger.log("$tag execute() : Completed")
        } catch (e: Exception) {
            Logger.logError("$tag execute() : ", e)
        }

        return taskResult
    }
}
