/*
 * Turns HTTP responses into sync and UIS results. Each parse method reads only a non-null response
 * with status 200 and a non-empty body. Otherwise, or if parsing throws, it returns the
 * no-argument response object, logging only when an exception was thrown. Sync parsing reads the
 * global timing fields, then each campaign through jsonToTriggerMessage, and leaves out campaigns
 * that fail.
 */
package app.resources

import org.json.JSONArray
import org.json.JSONObject

class ResponseParser3 {

    private val logTag = "RTT_1.0.02_ResponseParser"

    fun parseSyncResponse(response: HttpResponse?): SyncResponse {
        try {
            if (response != null && response.statusCode == 200 && !StringUtils.isNullOrEmpty(response.body)) {
                Logger.log("$logTag parseSyncResponse() : Parsing response.")
                val jsonObject = JSONObject(response.body)
                // min_delay_across_campaigns and campaigns are required, and a missing one makes
                // the whole response fall back. The dnd times default to -1 when absent.
                val minDelayAcrossCampaignAsked = jsonObject.getLong("min_delay_across_campaigns")
                val startTime = jsonObject.optLong("dnd_start_time", -1)
                val endTime = jsonObject.optLong("dnd_end_time", -1)
                val dndTime = DndTime(startTime, endTime)
                val jsonArray = jsonObject.getJSONArray("campaigns")
                val triggerCampaigns = parseCampaigns(jsonArray)
                val syncData = SyncData(minDelayAcrossCampaignAsked, dndTime, triggerCampaigns)
                return SyncResponse(true, syncData)
            }
        } catch (e: Exception) {
            Logger.log("$logTag parseSyncResponse() : ", e)
        }
        return SyncResponse()
    }

    private fun parseCampaigns(jsonArray: JSONArray): MutableList<TriggerCampaign> {
        val triggerCampaigns = ArrayList<TriggerCampaign>(jsonArray.length())
        for (index in 0 until jsonArray.length()) {
            // A non-object element makes getJSONObject throw outside jsonToTriggerMessage's catch.
            // That reaches parseSyncResponse and fails the whole sync.
            val jsonObject = jsonArray.getJSONObject(index)
            // A campaign that fails to parse comes back null and is skipped, so one bad entry
            // leaves the others in place.
            val triggerMessage = jsonToTriggerMessage(jsonObject) ?: continue
            triggerCampaigns.add(triggerMessage)
        }
        return triggerCampaigns
    }

    /**
     * The whole campaign JSON becomes campaignPayload. Any status other than "active" returns
     * right away, with only id, status and payload set here.
     */
    private fun jsonToTriggerMessage(jsonObject: JSONObject): TriggerCampaign? {
        try {
            val campaignId = jsonObject.getString("campaign_id")
            val campaignStatus = jsonObject.getString("status")
            val triggerCampaign = TriggerCampaign(campaignId, campaignStatus, jsonObject)
            if (triggerCampaign.status != "active") {
                return triggerCampaign
            }
            // type, trigger_event_name and condition are required for active campaigns. A missing
            // one throws, and the campaign is dropped.
            triggerCampaign.campaignType = jsonObject.getString("type")
            triggerCampaign.triggerCondition = TriggerCondition(jsonObject.getString("trigger_event_name"),
                jsonObject.getJSONObject("condition"))
            triggerCampaign.campaignType = jsonObject.getString("type")
            triggerCampaign.triggerCondition = TriggerCondition(jsonObject.getString("trigger_event_name"),
                jsonObject.getJSONObject("condition"))
            // Every delivery field is required except priority, which defaults to 3. A campaign
            // without priority therefore gets 3.
            val deliveryControls = DeliveryControls(
                jsonObject.getLong("max_times"),
                jsonObject.getLong("show_delay"),
                jsonObject.getLong("min_delay_between_notifications"),
                jsonObject.getBoolean("should_support_offline"),
                jsonObject.getLong("max_sync_delay"),
                jsonObject.optLong("priority", 3),
                jsonObject.getBoolean("should_ignore_dnd")
            )
            triggerCampaign.deliveryControls = deliveryControls
            triggerCampaign.lastUpdatedTime = jsonObject.getLong("last_updated")
            triggerCampaign.expiry = jsonObject.getLong("expiry")
            // optJSONObject leaves notificationPayload null when payload is absent or not an
            // object.
            triggerCampaign.notificationPayload = jsonObject.optJSONObject("payload")
            return triggerCampaign
        } catch (e: Exception) {
            Logger.log("$logTag jsonToTriggerMessage() : ", e)
        }
        return null
    }

    fun parseUisResponse(response: HttpResponse?): UisResponse {
        try {
            if (response != null && response.statusCode == 200 && !StringUtils.isNullOrEmpty(response.body)) {
                val jsonObject = JSONObject(response.body)
                // A missing payload becomes an empty object, and both flags default to false. Only
                // malformed JSON, a non-200 status or an empty body leads to the no-argument
                // response.
                val payload = jsonObject.optJSONObject("payload") ?: JSONObject()
                val uisData = UisData(
                    jsonObject.optBoolean("user_in_segment"),
                    jsonObject.optBoolean("show_notification"),
                    payload
                )
                return UisResponse(true, uisData)
            }
        } catch (e: Exception) {
            Logger.log("$logTag parseUisResponse() : ", e)
        }
        return UisResponse()
    }
}
