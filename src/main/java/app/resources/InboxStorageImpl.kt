package app.resources

import android.content.ContentValues
import android.content.Context
import org.json.JSONObject
import resources.InboxUris

/**
 * Stores a push campaign in the inbox's local store (the messages table that the inbox add-on
 * lists): the bundle as JSON, the time received, the expiry, the tag and the campaign id.
 */
class InboxStorageImpl(private val context: Context, private val sdkConfig: SdkConfig) {

    fun insert(campaignPayload: NotificationPayload) {
        val payload = campaignPayload.payload
        val now = System.currentTimeMillis()
        val json = JSONObject()
        for (key in payload.keySet()) {
            json.put(key, payload[key])
        }
        json.put("MOE_MSG_RECEIVED_TIME", now)
        val values = ContentValues()
        values.put("gtime", now)
        values.put("msg", json.toString())
        values.put("msgttl", campaignPayload.inboxExpiry)
        values.put("msg_tag", campaignPayload.campaignTag)
        values.put("campaign_id", campaignPayload.campaignId)
        context.contentResolver.insert(InboxUris.messages.getUri(context), values)
    }
}
