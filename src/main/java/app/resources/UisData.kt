/*
 * Carries the segment and show flags together with the notification's JSON payload.
 */
package app.resources

import org.json.JSONObject

data class UisData(
    val isUserInSegment:Boolean,
    val shouldShowNotification:Boolean,
    val notificationPayload:JSONObject,
)
