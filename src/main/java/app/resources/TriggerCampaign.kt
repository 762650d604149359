/*
 * Holds one trigger campaign. Its identity and raw payload are fixed in the constructor, and its
 * mutable fields keep placeholder defaults until they are assigned. PushProcessor reads
 * notificationPayload to decide whether to schedule or show the campaign, and uses
 * deliveryControls for timing.
 */
package app.resources

import org.json.JSONObject

class TriggerCampaign(
    val campaignId: String,
    val status: String,
    val campaignPayload: JSONObject,
) {

    var id: Long = -1
    var campaignType: String = ""
    var triggerCondition: TriggerCondition = TriggerCondition("", JSONObject())
    /**
     * Until real controls are assigned, the zero showDelay fires the alarm immediately and the
     * false shouldShowOffline blocks offline display.
     */
    var deliveryControls: DeliveryControls = DeliveryControls(0, 0, 0, false, 0, 0, false)
    var lastUpdatedTime: Long = 0
    var campaignState: CampaignState = CampaignState(0, 0)
    var expiry: Long = -1
    /**
     * When this is null, PushProcessor skips both scheduling and offline display. The offline path
     * adds shownOffline here and rewrites gcm_campaign_id.
     */
    var notificationPayload: JSONObject? = null

    override fun toString(): String {
        return "TriggerCampaign(campaignId='$campaignId', status='$status', campaignPayload=$campaignPayload, id=$id, campaignType='$campaignType', triggerCondition=$triggerCondition, deliveryControls=$deliveryControls, lastUpdatedTime=$lastUpdatedTime, campaignState=$campaignState, expiry=$expiry, notificationPayload=$notificationPayload)"
    }
}
