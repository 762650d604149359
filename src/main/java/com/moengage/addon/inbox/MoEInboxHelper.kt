/*
 * Gives host code one entry point to the inbox: it reads stored messages, counts unclicked ones,
 * marks a message clicked, deletes it and reads a coupon code from its payload. Reads call the
 * repository from Injection directly on the calling thread. The exception is
 * fetchAllMessagesAsync, which queues a FetchMessagesTask that hands the results to a listener.
 * Clicks and deletes are wrapped in Work objects posted to EventBus, so the database write and the
 * click event happen when that work runs rather than inside the call. Each public method catches
 * exceptions, logs them and falls back to doing nothing or returning an empty, zero or false
 * result.
 */
package com.moengage.addon.inbox

import android.content.Context
import com.moe.pushlibrary.MoEHelper
import com.moengage.addon.inbox.internal.FetchMessagesTask
import com.moengage.addon.inbox.internal.Injection
import com.moengage.addon.inbox.internal.MODULE_TAG
import com.moengage.addon.inbox.internal.SOURCE_ATTRIBUTE_NAME
import com.moengage.addon.inbox.internal.SOURCE_ATTRIBUTE_VALUE
import com.moengage.addon.inbox.listener.OnMessagesAvailableListener
import com.moengage.addon.inbox.model.InboxMessage
import app.resources.Attributes
import app.resources.EventBus
import app.resources.Logger
import app.resources.Work

class MoEInboxHelper private constructor() {
    private val tag: String = MODULE_TAG + "MoEInboxHelper"

    fun trackMessageClicked(context: Context, inboxMessage: InboxMessage) {
        try {
            Logger.log("$tag markMessageClicked() : $inboxMessage")

            // An id of -1 is treated as having no stored row, so nothing is marked or tracked for
            // it.
            if (inboxMessage.id == -1L) {
                return
            }

            EventBus.getInstance()
            EventBus.post(object : Work {
                override fun doWork() {
                    // The row is marked clicked before the event is tracked. The event carries the
                    // campaign id under gcm_campaign_id plus source set to inbox.
                    Injection.getRepository(context).markMessageClicked(inboxMessage)

                    //send an event.
                    val campaignId = inboxMessage.campaignId
                    val attributes = Attributes()
                    attributes.put("gcm_campaign_id", campaignId)
                    attributes.put(SOURCE_ATTRIBUTE_NAME, SOURCE_ATTRIBUTE_VALUE)
                    MoEHelper.getInstance(context).trackEvent("NOTIFICATION_CLICKED_MOE", attributes)
                }
            })

        } catch (e: Exception) {
            Logger.logError("$tag markMessageClicked() : ", e)
        }

    }

    fun deleteMessage(context: Context,
                      inboxMessage: InboxMessage) {
        try {
            Logger.log("$tag deleteMessage() : $inboxMessage")

            if (inboxMessage.id == -1L) {
                return
            }

            EventBus.getInstance()
            EventBus.post(object : Work {
                override fun doWork() {
                    Injection.getRepository(context).deleteMessage(inboxMessage)
                }
            })

        } catch (e: Exception) {
            Logger.logError("$tag deleteMessage() : ", e)
        }

    }

    fun fetchAllMessagesAsync(context: Context,
                            listener: OnMessagesAvailableListener) {
        try {
            EventBus.getInstance().addTask(FetchMessagesTask(context, listener))
        } catch (e: Exception) {
            Logger.logError("$tag getAllMessages() : ", e)
        }

    }

    fun fetchAllMessages(context: Context): List<InboxMessage> {
        try {
            return Injection.getRepository(context).fetchAllMessages()
        } catch (e: Exception) {
            Logger.logError("$tag fetchAllMessages() : ", e)
        }

        // Reached only when the repository call throws, so callers get an empty list rather than
        // an exception.
        return listOf()
    }

    fun getUnClickedMessagesCount(context: Context): Int {
        try {
            Logger.log("$tag getUnreadMessageCount() : ")
            return Injection.getRepository(context).unClickedMessageCount
        } catch (e: Exception) {
            Logger.logError("$tag getUnreadMessageCount() : ", e)
        }

        return 0
    }

    fun hasCouponCode(inboxMessage: InboxMessage): Boolean {
        try {
            // Only checks that the key exists, so a present but empty coupon value still returns
            // true.
            return inboxMessage.payload.has("gcm_coupon_code")

        } catch (e: Exception) {
            Logger.logError("$tag hasCouponCode() : ", e)
        }

        return false
    }

    fun getCouponCode(inboxMessage: InboxMessage): String {
        try {
            // A missing key gives the empty string, so callers can't tell a missing coupon from an
            // empty one without hasCouponCode.
            return inboxMessage.payload.optString("gcm_coupon_code", "")
        } catch (e: Exception) {
            Logger.logError("$tag getCouponCode() : ", e)
            return ""
        }

    }

    companion object {

        private var instance: MoEInboxHelper? = null

        @JvmStatic
        fun getInstance(): MoEInboxHelper {
            // Double-checked creation: the outer check skips locking once the instance exists, and
            // the inner check stops two threads that both saw null from creating two helpers.
            if (null == instance) {
                synchronized(MoEInboxHelper::class.java) {
                    if (null == instance) instance = MoEInboxHelper()
                }
            }

            return instance as MoEInboxHelper
        }
    }

}
