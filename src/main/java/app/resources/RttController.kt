package app.resources

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import com.moengage.rtt.internal.RttReceiver
import com.moengage.rtt.internal.RttSyncJob

/**
 * Singleton; its init block adds it to the app-background listeners the first time the object is
 * accessed.
 */
internal object RttController : AppBackgroundListener {

    var initialized = false

    fun markInitialized() {
        this.initialized = true
    }

    /**
     * This method is called when application goes background.
     * It will schedule the next sync after the sync interval.
     *
     */
    override fun goingToBackground(context: Context) {
        try {
            Logger.logDebug("RTT_1.0.02_RttController onAppBackground() : ")
            // Exceptions are caught and logged so that a scheduling failure does not escape from
            // the background callback.
            RttController.scheduleSync(context)
        } catch (e: Exception) {
            Logger.logError("RTT_1.0.02_RttController onAppBackground() : ", e)

        }
    }

    /**
     * Requests a sync by calling [requestSync] and schedules the next one.
     */
    fun backgroundSync(context: Context) {
        Logger.logDebug("RTT_1.0.02_RttController backgroundSync() : Will sync in background.")
        // The immediate sync is queued first, and the next one is then scheduled from the
        // account's current interval.
        requestSync(context, null)
        scheduleSync(context)
    }

    /**
     * This method will request sync to fetch the data from server side.
     * It queues a [SyncTask] if the account is RTT initialised.
     */
    fun requestSync(
        context: Context,
        callback: JobCallback?
    ) {

        // Nothing is posted when RTT is not initialised, so the callback is never invoked in that
        // case.
        if (AccountHolder.getAccount().isRttInitialised.not()) {
            // return and do nothing, as account is not initialised yet.
            return
        }

        EventBus.getBus().post(SyncTask(context, callback))
    }

    /**
     * This method will schedule the sync for rtt data
     * after the account's sync interval if RTT is initialised and enabled.
     */
    fun scheduleSync(context: Context) {
        try {
            // Both flags must hold; otherwise no job or alarm is set.
            if (AccountHolder.getAccount().isRttInitialised && SdkConfig.getInstance().rttConfig.isRttEnabled
            ) {

                val syncInterval = AccountHolder.getAccount().nextSyncInterval

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Schedule sync job with JobScheduler
                    scheduleJob(context, syncInterval)
                } else {
                    // Schedule sync alarm for versions below Lollipop
                    scheduleAlarm(context, syncInterval)
                }
            }
        } catch (e: Exception) {
            Logger.logError("RTT_1.0.02_RttController onAppBackground() : ", e)
        }
    }

    /**
     * This method will schedule [RttSyncJob] to run after the sync interval using JobScheduler
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun scheduleJob(context: Context, syncInterval: Long) {
        // The fixed job id 91001 makes each schedule call replace the pending RTT job instead of
        // adding another.
        val componentName = ComponentName(context, RttSyncJob::class.java)

        // Schedule sync job to run after the sync interval
        val builder = JobInfo.Builder(91001, componentName)

        // Set override deadline to ensure job is triggered
        builder.setOverrideDeadline(syncInterval + 3600000)
        // Together with the one-hour (3,600,000 ms) deadline, this gives a run window; for
        // example, an interval of 900,000 runs between 15 and 75 minutes later.
        builder.setMinimumLatency(syncInterval)
        // Require any network connection
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)

        // Should persist job across reboots if possible
        if (StringUtils.isPermissionExists(
                context,
                Manifest.permission.RECEIVE_BOOT_COMPLETED
            )
        )
            // JobScheduler rejects persisted jobs without RECEIVE_BOOT_COMPLETED, so persistence
            // is requested only when the permission is declared.
            builder.setPersisted(true)

        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).apply {
            // Schedule job with job scheduler
            val result = schedule(builder.build())
            Logger.logDebug("RTT_1.0.02_RttController scheduleFetchJob() : Scheduling result: $result")
        }
    }

    /**
     * This method will schedule a sync broadcast to [RttReceiver] after the sync interval using AlarmManager
     */
    private fun scheduleAlarm(context: Context, syncInterval: Long) {
        try {
            val intent = Intent(context, RttReceiver::class.java)
            intent.action = "MOE_ACTION_SYNC_MESSAGES"
            // The fixed request code 91002 with FLAG_UPDATE_CURRENT means a later call replaces
            // the pending alarm rather than stacking a second one.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                91002,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = context
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Wall-clock milliseconds, because the alarm below uses RTC_WAKEUP and wakes the
            // device.
            val futureInMillis = StringUtils.getCurrentTime() + syncInterval
            alarmManager[AlarmManager.RTC_WAKEUP, futureInMillis] = pendingIntent
        } catch (e: Exception) {
            Logger.logError("RTT_1.0.02_RttController scheduleBackgroundSync() : ", e)
        }
    }

    /**
     * This method will be triggered when user logs out.
     * It clears the cached RTT meta data.
     */
    fun onLogout(context: Context) {

        Logger.logDebug("RTT_1.0.02_RttController onLogout() : ")

        val rttRepository = RttRepository.getRepository(context).rttMetaDataRepository
        rttRepository.clearCache()
    }

    /**
     * This registration runs once, on first access to the object, so onAppBackground is never
     * called before something touches RttController.
     */
    init {
        ListenerRegistry.getInstance().backgroundListeners.add(this)
    }
}
