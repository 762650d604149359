/*
 * Drives the push-amp sync. Construction registers the controller as an app-background listener.
 * Going to the background calls scheduleServerSync2, which first passes the shouldSync2 checks and
 * an SDK-enabled check. It then schedules a JobScheduler job on Lollipop and later, or a wake-up
 * alarm on older versions. showMessages hands each synced payload to the push dispatcher.
 */
package app.resources

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.moengage.pushamp.internal.PushAmpAlarmReceiver
import com.moengage.pushamp.internal.PushAmpSyncJob

/**
 * Controls the push-amp server sync.
 * This class is responsible for:
 *
 *  * Showing the messages received from the server
 *  * Scheduling sync on app background
 */
class PushAmpController internal constructor(val campaignSyncer: CampaignSyncer) : AppBackgroundListener {
    var hasMoreMessages: Boolean = false

    init {
        // Each new controller adds itself to the registry, so goingToBackground runs on every
        // background transition.
        ListenerRegistry.getInstance().backgroundListeners.add(this)
    }

    /**
     * This method is used to trigger schedule sync job to the server to fetch the
     * messages from the server.
     */
    fun scheduleServerSync2(context: Context) {
        Logger2.log("PushAmp_3.0.01_PushAmpController scheduleServerSync() : Will schedule server sync.")
        // Scheduling stops before any system service is touched when push is opted out, the
        // account is disabled or push-amp is off.
        if (!shouldSync2()) {
            return
        }
        // The environment's context is used to look up the SDK instance, while the context passed
        // in is used to build the job or alarm.
        val (context1, config) = campaignSyncer.pushEnvironment

        // Check if SDK is enabled
        val coreInstance = InstanceProvider.getSdkInstance(context1, config).coreInstance
        if (!coreInstance.getSdkStatus().isEnabled) {
            Logger2.log("PushAmp_3.0.01_PushAmpController scheduleServerSync() : SDK disabled")
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val syncDelay = AccountHolder.getPushAmpConfig().syncDelay
            Logger2.log("PushAmp_3.0.01_PushAmpController scheduleSyncJob() : scheduling sync job")
            val componentName = ComponentName(context, PushAmpSyncJob::class.java)
            // A fixed job id means that scheduling again replaces the pending sync job instead of
            // adding a second one.
            val builder = JobInfo.Builder(20002, componentName)
            // deadline is one hour after the sync delay
            builder.setOverrideDeadline(syncDelay + 3600000L)
            builder.setMinimumLatency(syncDelay)
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            // JobInfo allows persisting across reboot only when the app holds this permission, so
            // without it the job is not persisted.
            if (StringUtils.hasPermission(context, "android.permission.RECEIVE_BOOT_COMPLETED")) {
                builder.setPersisted(true)
            }
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
            if (jobScheduler != null) {
                Logger2.log(
                    "PushAmp_3.0.01_PushAmpController scheduleSyncJob() : Scheduling result: "
                            + jobScheduler.schedule(builder.build())
                )
            }
        } else {
            val syncDelay = AccountHolder.getPushAmpConfig().syncDelay
            Logger2.log("PushAmp_3.0.01_PushAmpController scheduleSyncAlarm() : Scheduling sync alarm")
            val intent = Intent(context, PushAmpAlarmReceiver::class.java)
            intent.action = "ACTION_SYNC_MESSAGES"
            // The same request code and action, together with FLAG_UPDATE_CURRENT, reuse one
            // PendingIntent, so setting the alarm again replaces the previous alarm.
            val pendingIntent =
                PendingIntent.getBroadcast(context, 20001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            alarmManager?.set(AlarmManager.RTC_WAKEUP, StringUtils.currentMillis() + syncDelay, pendingIntent)
        }
    }

    /**
     * You should not sync when push amp is disabled.
     *
     * @return Should sync boolean
     */
    fun shouldSync2(): Boolean {
        // The checks run in this order: push opt-out, then account enabled, then push-amp enabled.
        // The first one that fails returns false.
        val (context, config) = campaignSyncer.pushEnvironment
        if (InstanceProvider.getSdkInstance(context, config).getCoreInstance().getPushStatus().isOptedOut) {
            Logger2.warn(
                "PushAmp_3.0.01_PushAmpController shouldSync() : Push notifications are opted out,"
                        + " disabling push-amp."
            )
            return false
        }
        val config1: PushAmpConfiguration = AccountHolder.getPushAmpConfig()
        if (!config1.isAccountEnabled) {
            Logger2.warn("PushAmp_3.0.01_PushAmpController shouldSync() : App is disabled, disabling push-amp.")
            return false
        }
        if (!config1.isPushAmpEnabled) {
            Logger2.warn("PushAmp_3.0.01_PushAmpController shouldSync() : Push amp is disabled.")
            return false
        }
        return true
    }

    override fun goingToBackground(context: Context) {
        // Exceptions are caught here so a scheduling failure never escapes the background
        // callback.
        try {
            Logger2.log("PushAmp_3.0.01_PushAmpController onAppBackground() : ")
            scheduleServerSync2(context)
        } catch (e: Exception) {
            Logger2.log("PushAmp_3.0.01_PushAmpController onAppBackground() : ", e)
        }
    }

    companion object {
        /**
         * This method is used to show the messages.
         *
         * @param context  [Context]
         * @param messages payloads of the push messages to be shown
         */
        @JvmStatic
        fun showMessages(context: Context?, messages: List<Map<String, String>>?) {
            Logger2.log("PushAmp_3.0.01_PushAmpController showPush() : Push Amp synced. Will try to show messages.")
            // A null list is logged and ignored, and an empty list dispatches nothing. The context
            // is passed on unchecked.
            if (messages == null) {
                Logger2.log("PushAmp_3.0.01_PushAmpController showPush(): No push messages to be shown")
                return
            }
            for (payload in messages) {
                PushMessageDispatcher.getInstance().dispatch(context, payload)
            }
        }
    }
}
