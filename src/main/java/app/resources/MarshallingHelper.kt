/*
 * Converts trigger campaigns between database rows and ContentValues. cursorToCampaigns walks a
 * cursor from its first row and builds one campaign per row with campaignFromCursor, which reads
 * columns by fixed index and re-parses the stored JSON. A row that fails is logged and skipped.
 * toContentValues goes the other way and writes each field under a named column.
 */
package app.resources

import android.content.ContentValues
import android.database.Cursor
import org.json.JSONObject

class MarshallingHelper {

    private val logTag = "RTT_1.0.02_MarshallingHelper"

    fun cursorToCampaigns(cursor: Cursor): List<TriggerCampaign> {
        // moveToFirst returns false for an empty cursor, so this returns an empty list. On a
        // non-empty cursor it places the cursor so that the do-while reads the first row before
        // advancing.
        if (!cursor.moveToFirst()) {
            return emptyList()
        }
        // The row count is only the starting capacity. The result can be shorter because failed
        // rows are left out.
        val triggerCampaigns = ArrayList<TriggerCampaign>(cursor.count)
        do {
            // A null result skips the row. In a do-while, continue still evaluates moveToNext, so
            // the loop goes on to the next row.
            val triggerCampaign = campaignFromCursor(cursor) ?: continue
            triggerCampaigns.add(triggerCampaign)

        } while (cursor.moveToNext())
        return triggerCampaigns
    }

    /**
     * Reads by column position, so these indices must match the table's column order. Any
     * exception, such as invalid JSON in column 4, is logged and the method returns null.
     */
    fun campaignFromCursor(cursor: Cursor): TriggerCampaign? {
        try {
            val campaignId = cursor.getString(1)
            val campaignStatus = cursor.getString(15)
            val payload = cursor.getString(4)
            val triggerCampaign = TriggerCampaign(campaignId, campaignStatus, JSONObject(payload))
            triggerCampaign.id = cursor.getLong(0)
            triggerCampaign.campaignType = cursor.getString(5)
            val eventName = cursor.getString(2)
            // The condition is stored inside the campaign payload and read back as a string, then
            // parsed again. A payload without "condition" gets an empty condition.
            val condition = if (triggerCampaign.campaignPayload.has("condition"))
                JSONObject(triggerCampaign.campaignPayload.getString("condition")) else JSONObject()
            triggerCampaign.triggerCondition = TriggerCondition(eventName, condition)
            // Flags are stored as longs, and only 1 counts as true. For example, 0 or 2 in column
            // 8 reads as false.
            val deliveryControls = DeliveryControls(
                cursor.getLong(6),
                cursor.getLong(17),
                cursor.getLong(7),
                cursor.getLong(8) == 1L,
                cursor.getLong(9),
                cursor.getLong(11),
                cursor.getLong(16) == 1L
            )
            triggerCampaign.deliveryControls = deliveryControls
            triggerCampaign.lastUpdatedTime = cursor.getLong(14)
            val campaignState = CampaignState(
                cursor.getLong(12),
                cursor.getLong(13)
            )
            triggerCampaign.campaignState = campaignState
            triggerCampaign.expiry = cursor.getLong(10)
            val notifPayload = cursor.getString(3)
            // A null notification column becomes an empty JSONObject rather than null.
            triggerCampaign.notificationPayload = if (notifPayload != null) JSONObject(notifPayload) else JSONObject()
            return triggerCampaign
        } catch (e: Exception) {
            Logger.log("$logTag campaignFromCursor() : ", e)
        }
        return null
    }

    companion object {

        /**
         * An id of -1 leaves _id out of the values. Any other id is written as _id.
         */
        fun toContentValues(triggerCampaign: TriggerCampaign): ContentValues {
            val contentValues = ContentValues()
            if (triggerCampaign.id != -1L) {
                contentValues.put("_id", triggerCampaign.id)
            }
            contentValues.put("campaign_id", triggerCampaign.campaignId)
            contentValues.put("campaign_type", triggerCampaign.campaignType)
            contentValues.put("event_name", triggerCampaign.triggerCondition.eventName)
            // payload is omitted when the notification payload is null. campaignFromCursor reads
            // that missing value back as an empty object.
            if (triggerCampaign.notificationPayload != null) {
                contentValues.put("payload", triggerCampaign.notificationPayload.toString())
            }
            contentValues.put("campaign_payload", triggerCampaign.campaignPayload.toString())
            contentValues.put("max_count", triggerCampaign.deliveryControls.maxShowCount)
            contentValues.put("minimum_delay", triggerCampaign.deliveryControls.minimumDelay)
            // Booleans are written as 1 or 0, matching the == 1L checks used when reading rows.
            contentValues.put("should_show_offline", if (triggerCampaign.deliveryControls.shouldShowOffline) 1 else 0)
            contentValues.put("max_sync_delay_time", triggerCampaign.deliveryControls.maxSyncDelay)
            contentValues.put("expiry_time", triggerCampaign.expiry)
            contentValues.put("priority", triggerCampaign.deliveryControls.priority)
            contentValues.put("should_ignore_dnd", if (triggerCampaign.deliveryControls.shouldIgnoreDnd) 1 else 0)
            contentValues.put("delay_before_showing", triggerCampaign.deliveryControls.showDelay)
            contentValues.put("status", triggerCampaign.status)
            contentValues.put("last_updated_time", triggerCampaign.lastUpdatedTime)
            contentValues.put("show_count", triggerCampaign.campaignState.showCount)
            contentValues.put("last_show_time", triggerCampaign.campaignState.lastShowTime)
            return contentValues
        }
    }
}
