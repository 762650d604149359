package app.resources

import android.os.Bundle

/**
 * Reads a push campaign's bundle into a [NotificationPayload]: the campaign id from
 * gcm_campaign_id and the inbox expiry from inbox_expiry (0 when missing or not a number). The
 * payload names no key for the persistent and skip-inbox flags, so they keep their defaults.
 */
class CampaignPayloadParser {
    fun parsePayload(payload: Bundle): NotificationPayload {
        val notificationPayload = NotificationPayload(payload)
        notificationPayload.campaignId = payload.getString("gcm_campaign_id")
        notificationPayload.inboxExpiry = payload.getString("inbox_expiry")?.toLongOrNull() ?: 0
        return notificationPayload
    }
}
