package app.resources

import android.content.Context
import android.content.Intent
import com.meldalio.telekomme.R

/**
 * Handles marketing push payloads: a payload with a title or a message is shown as a
 * notification whose tap opens the app with the payload as extras; silent pushes show nothing.
 */
object MoEPushHandler {

    @JvmStatic
    val instance: MoEPushHandler
        get() = this

    const val tag = "PushBase_MoEPushHandler"

    private const val CHANNEL_ID = "moe_default_channel"

    fun handlePushPayload(context: Context, data: Map<String, String?>) {
        if (data["gcm_notificationType"] == "gcm_silentNotification") {
            Logger2.log("$tag handlePushPayload() : Silent push, nothing shown.")
            return
        }
        val title = data["gcm_title"].orEmpty()
        val message = data["gcm_alert"].orEmpty()
        if (title.isEmpty() && message.isEmpty()) {
            Logger2.log("$tag handlePushPayload() : Neither title nor message, nothing shown.")
            return
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        launch?.let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            for ((key, value) in data) {
                intent.putExtra(key, value)
            }
        }
        val id = (data["gcm_campaign_id"] ?: "$title$message").hashCode()
        NotificationPoster.post(context, CHANNEL_ID, R.string.push_notification_channel_name, id, title, message, launch)
        Logger2.log("$tag handlePushPayload() : Notification shown for campaign ${data["gcm_campaign_id"]}")
    }
}
