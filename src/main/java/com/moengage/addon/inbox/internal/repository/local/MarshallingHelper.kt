/*
 * Turns inbox rows and their JSON payloads into InboxMessage objects. cursorToMessages walks a
 * cursor that is already on its first row and calls cursorToMessage for each row. cursorToMessage
 * reads fixed column positions, parses the payload and derives the action and media from it. A row
 * whose payload fails to parse or lacks a required key becomes null and is left out of the list,
 * so one bad row doesn't stop the rest.
 */
package com.moengage.addon.inbox.internal.repository.local

import android.database.Cursor
import com.moengage.addon.inbox.model.Action
import com.moengage.addon.inbox.model.ActionType
import com.moengage.addon.inbox.model.InboxMessage
import com.moengage.addon.inbox.model.MediaContent
import com.moengage.addon.inbox.model.MediaType
import com.moengage.addon.inbox.model.NavigationAction
import com.moengage.addon.inbox.model.NavigationType
import com.moengage.addon.inbox.model.TextContent
import org.json.JSONObject
import resources.DateUtils
import app.resources.Logger
import app.resources.StringUtils
import java.util.ArrayList
import java.util.Date

internal class MarshallingHelper {

    private val tag = "MarshallingHelper"

    fun cursorToMessages(cursor: Cursor): List<InboxMessage> {

        val messages = ArrayList<InboxMessage>(cursor.count)

        // The do-while reads the current row before moving, so the caller must already have
        // positioned the cursor on the first row.
        do {
            val inboxMessage = cursorToMessage(cursor)
            if (null != inboxMessage)
                messages.add(inboxMessage)
        } while (cursor.moveToNext())

        return messages
    }

    /**
     * Builds and returns a InboxMessage object from the cursor, or null if the row cannot be read.
     * Column indices follow the order of the query projection.
     */
    private fun cursorToMessage(cursor: Cursor?): InboxMessage? {

        try {
            val payload = JSONObject(cursor!!.getString(2))
            val cId = cursor.getString(6)
            // Column 6 is used when it holds a value. When it is null or empty, the payload's
            // gcm_campaign_id is used instead, and if that is also missing the row is dropped.
            val campaignId = if (StringUtils.isNullOrEmpty(cId)) payload.getString("gcm_campaign_id") else cId
            val id = cursor.getLong(0)
            // gcm_title and gcm_alert are required, because getString throws without them, while
            // gcm_subtext defaults to empty.
            val title = payload.getString("gcm_title")
            val subtext = payload.optString("gcm_subtext", "")
            val body = payload.getString("gcm_alert")
            val content = TextContent(title, body, subtext)
            // Any value in column 3 other than 1, including 0, counts as not clicked.
            val isClicked = cursor.getInt(3) == 1
            val tagString = cursor.getString(5)
            // Columns 1 and 4 hold epoch milliseconds, which are turned into ISO 8601 strings.
            val receivedTime = DateUtils.formatIso8601(Date(cursor.getLong(1)))
            val expiryTime = DateUtils.formatIso8601(Date(cursor.getLong(4)))
            val action = actionFromPayload(payload)
            val media = mediaFromPayload(payload)

            return InboxMessage(id, campaignId, content, action, isClicked, tagString,
                    receivedTime, expiryTime, media, payload)

        } catch (e: Exception) {
            Logger.logError("$tag cursorToMessage() : ", e)
        }

        return null
    }

    private fun actionFromPayload(payload: JSONObject): List<Action> {

        //get navigation type
        val navigationType: NavigationType

        // gcm_notificationType is required here; if it is missing, getString throws and
        // cursorToMessage drops the whole message. A web notification takes priority, so a payload
        // with type gcm_webNotification and a gcm_webUrl becomes DEEP_LINK, not RICH_LANDING.
        when {
            payload.getString("gcm_notificationType") == "gcm_webNotification" -> navigationType = NavigationType.DEEP_LINK
            payload.has("gcm_webUrl") -> navigationType = NavigationType.RICH_LANDING
            else -> navigationType = NavigationType.SCREEN_NAME
        }

        // DEEP_LINK prefers moe_webUrl and falls back to gcm_webUrl. RICH_LANDING uses gcm_webUrl,
        // and SCREEN_NAME needs gcm_activityName. For example, another notification type with no
        // gcm_webUrl and gcm_activityName Home gives SCREEN_NAME with data Home.
        val data: String = when (navigationType) {
            NavigationType.DEEP_LINK -> {
                if (payload.has("moe_webUrl"))
                    payload.getString("moe_webUrl")
                else
                    payload.getString("gcm_webUrl")
            }
            NavigationType.SCREEN_NAME -> payload.getString("gcm_activityName")
            else -> payload.getString("gcm_webUrl")
        }

        // The result always holds exactly one navigation action, which carries the whole payload
        // converted to a map.
        return arrayListOf<Action>(NavigationAction(ActionType.NAVIGATION, navigationType, data, StringUtils.jsonToMap(payload)))
    }

    private fun mediaFromPayload(payload: JSONObject): MediaContent? {

        // Only an image URL produces media; without it the message has no media.
        if (payload.has("gcm_image_url"))
            return MediaContent(MediaType.IMAGE, payload.getString("gcm_image_url"))

        return null
    }
}
