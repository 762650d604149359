package app.resources

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.moe.pushlibrary.MoEHelper
import com.moengage.rtt.internal.RttReceiver

import java.util.Calendar
import java.util.TimeZone

import org.json.JSONException

internal class PushProcessor {

    private val tag = "RTT_1.0.02_PushProcessor"

    /**
     * This method will schedule the push notifications depending on the configuration.
     */
    internal fun scheduleNotification(context: Context, notification: TriggerCampaign, isOffline: Boolean) {
        try {

            Logger.d("$tag scheduleNotification() : Scheduling Notification $notification")

            // Without a payload, nothing is tracked and no alarm is set.
            if (notification.notificationPayload == null) {
                return
            }

            // Track scheduled event
            val properties = Attributes()
            properties.addAttribute("campaign_id", notification.campaignId)
            val eventFlags = properties.eventAttributes
            eventFlags.isInteractive = false
            eventFlags.isNonInteractive = true
            // The scheduled event is tracked before the alarm is set, so it is recorded even if
            // scheduling later throws.
            MoEHelper.getInstance(context).trackEvent("DT_CAMPAIGN_SCHEDULED", properties)

            // Set broadcast intent to receive alarm
            val intent = Intent(context, RttReceiver::class.java)
            intent.action = "MOE_ACTION_SHOW_NOTIFICATION"
            intent.putExtra("MOE_CAMPAIGN_ID", notification.campaignId)
            // The payload travels as a string; the receiver has to parse it back into JSON.
            intent.putExtra("MOE_NOTIFICATION_PAYLOAD", notification.notificationPayload.toString())
            // The pending intent below uses the current time, cut to Int, as its request code.
            // Calls in different milliseconds keep separate alarms, and calls in the same
            // millisecond replace each other.
            intent.putExtra("isOffline", isOffline)

            // Get pending intent for the broadcast
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                StringUtils.getCurrentTime().toInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Get alarm manager
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Set alarm to trigger
            alarmManager[AlarmManager.RTC_WAKEUP, StringUtils.getCurrentTime() + notification.deliveryControls.showDelay] =
                pendingIntent
        } catch (e: Exception) {
            Logger.e("$tag scheduleNotification() : ", e)
        }
    }

    /**
     * Hands the campaign's notification payload to the push handler
     * and marks the campaign as shown.
     */
    companion object {
        /**
         * When the payload cannot be turned into a bundle, nothing is dispatched and the campaign
         * is not marked shown.
         */
        fun showNotification(context: Context, triggerCampaign: TriggerCampaign) {

            val bundle = StringUtils.jsonToBundle(triggerCampaign.notificationPayload)

            if (null != bundle) {
                // Send payload to PushHandler to handle
                PushMessageDispatcher.getInstance().onPushReceived(context, bundle)

                // Set campaign Shown
                RttRepository.getRepository(context)
                    .setCampaignShown(triggerCampaign, StringUtils.getCurrentTime())
            }
        }
    }

    /**
     * This method will try to show the push notification offline.
     * It will check all the required checks before showing it.
     */
    @Throws(JSONException::class)
    fun showOfflineNotification(context: Context, notification: TriggerCampaign) {

        Logger.d("$tag showOfflineNotification() : Will try to show notification offline. $notification")

        if (notification.notificationPayload == null) {
            return
        }

        val campaignHelper = CampaignHelper()

        // current date calendar
        val date = Calendar.getInstance(TimeZone.getTimeZone("GMT"))

        // Get DND times from the repository
        val dndTime = RttRepository.getRepository(context).rttMetaDataRepository.getDndTime()

        // current date hours and minutes
        val currentHours = date.get(Calendar.HOUR_OF_DAY)
        // Hours and minutes are read in GMT, so the DND window is compared in GMT.
        val currentMinutes = date.get(Calendar.MINUTE)

        // Check if notification can be shown
        val canNotificationBeShown =
            notification.notificationPayload != null &&
                    notification.notificationPayload?.length() != 0 && notification.deliveryControls.shouldShowOffline &&
                    isDndActive(dndTime, currentHours, currentMinutes).not()

        // Returns without tracking when the payload is empty, offline display is off, or DND is
        // active.
        if (!canNotificationBeShown) {
            return
        }

        // Set custom shown offline properties
        notification.notificationPayload?.put("shownOffline", true)

        // Get campaign id from payload and update it
        val campaignId = notification.notificationPayload?.getString("gcm_campaign_id")
        // getString throws JSONException when the key is absent, so this block runs only when an
        // id is present.
        campaignId?.let {

            // The suffix makes each offline showing distinct; for example, "abc" becomes
            // "abcDTSDK" followed by the current millis.
            notification.notificationPayload?.put(
                "gcm_campaign_id",
                "${campaignId}DTSDK${StringUtils.getCurrentTime()}"
            )

            // Track on trigger offline delivery event
            val properties = Attributes()
            // The event records the original id, not the suffixed one.
            val eventFlags = properties.addAttribute("gcm_campaign_id", campaignId).eventAttributes
            eventFlags.isInteractive = false
            eventFlags.isNonInteractive = true
            MoEHelper.getInstance(context).trackEvent("NOTIFICATION_OFFLINE_MOE", properties)

            // Trigger campaign code to show push notification
            showNotification(context, notification)
        }
    }

    /**
     * Checks whether the given hours and minutes fall inside the DND window.
     * Start and end times are in HHmm form.
     */
    private fun isDndActive(dndTime: DndTime, currentHours: Int, currentMinutes: Int): Boolean {
        EventEvaluator()
        val startTime = dndTime.startTime
        val endTime = dndTime.endTime

        // -1, [0,0] or equal start and end mean there is no DND window
        if (endTime == -1L || startTime == -1L || (startTime == 0L && endTime == 0L) || endTime == startTime) {
            return false
        }

        // HHmm split; for example, 2230 gives 22 hours and 30 minutes.
        val startHours = startTime.toInt() / 100
        val startMinutes = startTime.toInt() % 100
        val endHours = endTime.toInt() / 100
        val endMinutes = endTime.toInt() % 100

        // Current time lies in the start or end hour of the window
        val isInBoundaryHour = if (startHours == currentHours) {
            currentMinutes >= startMinutes
        } else {
            endHours == currentHours && currentMinutes <= endMinutes
        }

        // Example: for 2200 to 0600, 23:10 is active because 22 < 23, while 06:30 is not, since 30
        // > 0 minutes past the end hour.
        return when {
            // Window passes midnight
            startHours > endHours -> startHours < currentHours || endHours > currentHours || isInBoundaryHour
            // Same-day window; for example, with 0900 to 1730, 17:20 is active through the
            // end-hour check.
            startHours < endHours -> (currentHours > startHours && currentHours < endHours) || isInBoundaryHour
            else -> currentHours == startHours && currentMinutes >= startMinutes && currentMinutes <= endMinutes
        }
    }

}
