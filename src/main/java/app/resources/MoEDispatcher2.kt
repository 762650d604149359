/*
 * Coordinates the SDK's app lifecycle from one lazily created singleton. On logout it tracks a
 * logout event, wipes local stores, starts a new session and re-registers the device. On app open
 * it applies opt-out settings, flushes when a sync is due and schedules a periodic flush. On app
 * close it schedules background sync, stops that flush and saves the session. As a
 * TaskCompletionListener it handles DEVICE_ADD, TRACK_ATTRIBUTE and LOGOUT_TASK completions,
 * sharing deviceAddManager and the logoutPending/logoutPayload pair with the other methods. The
 * first getInstance call must pass a non-null context, because most methods read the lateinit
 * context directly.
 */
package app.resources

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoEngage
import com.moengage.core.internal.DataManager
import com.moengage.core.internal.DeviceAddManager
import com.moengage.core.internal.executor.TaskResult
import com.moengage.core.internal.push.PushManager
import com.moengage.core.internal.push.pushamp.PushAmpManager
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Dispatcher
 */

class MoEDispatcher2 private constructor(context: Context?) :
    TaskCompletionListener {

    /**
     * Assigned only when the constructor receives a non-null context; reading it before then
     * throws UninitializedPropertyAccessException, and only onAppClose2 checks isInitialized, and
     * only before scheduling data sending.
     */
    lateinit var context: Context
    /**
     * Created lazily by handleLogout2 and onAppClose2; the DEVICE_ADD branch of onTaskCompleted
     * dereferences it with !!, so one of those must have run before a device-add completion
     * arrives.
     */
    var deviceAddManager: DeviceAddManager? = null
    /**
     * Set with logoutPayload when a TRACK_ATTRIBUTE task fails, and cleared with it once the
     * payload is re-tracked on LOGOUT_TASK.
     */
    private var logoutPending = false
    private var logoutPayload: JSONObject? = null
    /**
     * Holds at most one single-thread scheduler: onAppOpen2 replaces it when periodic sync is
     * enabled, and onAppClose2 shuts it down.
     */
    private var  flushExecutor: ScheduledExecutorService? = null

    /**
     * Registration happens only with a usable context; the registry keeps only a WeakReference to
     * this listener.
     */
    init {
        if (context != null) {
            this.context = context
            DispatcherRegistry.getInstance().listeners.add(WeakReference(this))
        } else {
            Logger2.log("Core_MoEDispatcher context is null")
        }
    }


    /**
     * Runs in a fixed order: stop if the account is inactive, reset the session, track MOE_LOGOUT,
     * clear every local store and media file, then start a fresh session, request a push token,
     * add the device and notify listeners. An exception in any step after event tracking skips the
     * remaining steps and is only logged by the outer catch.
     */
    fun handleLogout2(isForced: Boolean) {
        try {
            Logger2.log("Core_MoEDispatcher handleLogout() : Started logout process")

            if (AccountHolder.get().isActive.not()) {
                return
            }
            val context = this.context
            SessionReset.reset()

            // Has its own try, so a failure while tracking the logout event still lets the data
            // clearing below run.
            try {
                val dataController = InstanceProvider.get(context, SdkConfig.getInstance()).dataController
                if (dataController.sdkStatus().isEnabled.not()) {
                    Logger2.log("Core_MoEDispatcher trackLogoutEvent() : SDK disabled.")
                } else {
                    val attributes = Attributes()
                    // A forced logout adds type=forced to the event; a normal logout sends no type
                    // attribute.
                    if (isForced) {
                        attributes.put("type", "forced")
                    }
                    val eventAttributes = attributes.eventAttributes
                    // These flags are set on eventAttributes before it is serialised for the event
                    // on the next line.
                    eventAttributes.includeAppInfo = false
                    eventAttributes.includeDeviceInfo = true

                    val logoutEvent = InAppCampaign("MOE_LOGOUT", attributes.eventAttributes.toJson())
                    InstanceProvider.get(context, SdkConfig.getInstance()).dataController
                        .trackEvent(logoutEvent)
                }
            } catch (e: Exception) {
                Logger2.log("Core_MoEDispatcher trackLogoutEvent(): ", e)
            }

            DataManager.getInstance().onLogout(context)
            // Clears data for the configured appId; the -1 is passed through unchanged to
            // clearData.
            DataManager.getInstance().clearData(context, SdkConfig.getInstance().appId, -1)
            val inAppController = InAppManager.get().controller
            inAppController?.onLogout(context)
            val localRepository1 = LocalDataStore.get(context)
            // Passing null selection and selection args asks each provider to delete all rows
            // behind the URI, not a filtered subset.
            localRepository1.context.contentResolver.delete(
                EventUris.events.forContext(localRepository1.context),
                null,
               null
            )

              localRepository1.context.contentResolver.delete(
                AttributeUris.attributes.forContext(localRepository1.context),
                null,
                null
            )

            localRepository1.context.contentResolver.delete(
                Uri.parse("content://" + AuthorityProvider.authority(localRepository1.context) + "/" + "inapps"),
                null,
                null
            )

              localRepository1.context.contentResolver.delete(
                InAppUris.inApps.forContext(localRepository1.context),
                null,
                null
            )

              localRepository1.context.contentResolver.delete(
                CampaignUris.campaigns.forContext(localRepository1.context),
                null,
                null
            )
            localRepository1.context.contentResolver.delete(
                SegmentUris.segments.forContext(localRepository1.context),
                null,
                null
            )

            // The attribute cache delete has its own try, so its failure does not skip
            // clearLocalData and the media cleanup that follow.
            try {
                Logger2.log("Core_MoEDAO clearAttributeCache() : Clearing all cached attributes")
                localRepository1.context.contentResolver.delete(localRepository1.attributeCacheUri, null, null)
            } catch (e: Exception) {
                Logger2.log("Core_MoEDAO clearAttributeCache() : Exception: ", e)
            }
            val dataController = InstanceProvider.get(localRepository1.context, SdkConfig.getInstance()).dataController
            dataController.clearLocalData()

            val fileCache = FileCache(context)
            // Resolves to the app's files directory plus /moengage, for example
            // <filesDir>/moengage; clearDir runs only when that path exists and is a directory.
            val mediaDirectory = File(fileCache.context.filesDir.absolutePath + "/moengage")
            if (mediaDirectory.exists() && mediaDirectory.isDirectory) {
                fileCache.clearDir(mediaDirectory)
            }
            // Sends a session with a null argument after all local data has been cleared.
            AnalyticsHelper.getInstance(context).sendSession(context, null)
            PushManager.getInstance().fcmHandler?.registerForPushToken(context)
            if (deviceAddManager == null) {
                deviceAddManager = DeviceAddManager()
            }
            val manager = deviceAddManager!!
            // Keeps a single device-add request in flight: if one is already running, logout does
            // not start another.
            if (manager.isDeviceAddInProgress) {
                Logger2.log("Core_DeviceAddManager registerDevice() : Device add is already in progress, will not make another call.")
            } else {
                manager.initiateDeviceAdd(context)
            }
            LogoutListenerHolder.getInstance().listener?.onLogout(context)
            PushAmpManager.getInstance().onLogout(context)

            // Logout listeners are notified only after push-amp has handled the logout.
            notifyLogoutCompleteListeners()
            Logger2.log("Core_MoEDispatcher handleLogout() : Logout process complete.")
        } catch (e: Exception) {
            Logger2.log("Core_MoEDispatcher handleLogout() : ", e)
        }
    }

    /**
     * Dispatches on the task tag; tags other than the three handled here are logged and otherwise
     * ignored.
     */
    override fun onTaskCompleted(tag: String, taskResult: TaskResult?) {
        Logger2.log("Task completed : $tag")
        when {
            "DEVICE_ADD" == tag -> {
                val manager = deviceAddManager
                try {
                    val context = this.context
                    // The in-progress flag is cleared first, so the pending-token checks below can
                    // start a new device add; a null result returns right after, without storing
                    // registration state.
                    manager!!.isDeviceAddInProgress = false
                    Logger2.log("Core_DeviceAddManager processTaskResult() : Device Add completed, processing response.")
                    if (taskResult == null) {
                        return
                    }
                    // Registration state is stored for both outcomes; on failure the method
                    // returns before the pending checks, so any pending OEM, FCM or GDPR flags
                    // stay set for a later completion.
                    InstanceProvider.get(context, SdkConfig.getInstance()).dataController
                        .storeDeviceRegistrationState(taskResult.isSuccess)
                    if (!taskResult.isSuccess) {
                        Logger2.log("Core_DeviceAddManager processTaskResult() : Device add failed recently")
                        return
                    }
                    // Null data returns here; data of another type makes the cast throw, and the
                    // catch at the end of this branch logs it.
                    val response = taskResult.data as DeviceAddResponse? ?: return
                    // Each pending item is retried only when the server did not report it
                    // registered. For example, pendingOemToken=true with oemTokenRegistered=false
                    // clears the flag and calls initiateDeviceAdd when no request is running.
                    // Whether the FCM check below then defers depends on whether that call left
                    // isDeviceAddInProgress set.
                    if (manager.pendingOemToken && !response.oemTokenRegistered) {
                        manager.pendingOemToken = false
                        if (manager.isDeviceAddInProgress) {
                            Logger2.log("Core_DeviceAddManager registerOemPushToken() : Device add is in progress will send token to server after current request is completed")
                            // Restores the flag, so the next DEVICE_ADD completion retries this
                            // token.
                            manager.pendingOemToken = true
                        } else {
                            Logger2.log("Core_DeviceAddManager registerOemPushToken() : Initiating request for sending oem token to server.")
                            manager.initiateDeviceAdd(context)
                        }
                    }
                    if (manager.pendingFcmToken && !response.fcmTokenRegistered) {
                        manager.pendingFcmToken = false
                        if (manager.isDeviceAddInProgress) {
                            Logger2.log("Core_DeviceAddManager registerFcmToken() : Device add in progress will send FCM token to server after current request completes.")
                            manager.pendingFcmToken = true
                        } else {
                            Logger2.log("Core_DeviceAddManager registerFcmToken() : Initiating request for sending FCM token to server.")
                            manager.initiateDeviceAdd(context)
                        }
                    }
                    if (manager.pendingGdprOptOut) {
                        manager.pendingGdprOptOut = false
                        if (manager.isDeviceAddInProgress) {
                            Logger2.log("Core_DeviceAddManager registerGdprOptOut() : Device Add is in progress, will send gdpr opt-out after current request completes.")
                            manager.pendingGdprOptOut = true
                            // Returns after deferring the GDPR opt-out; nothing else follows in
                            // this branch.
                            return
                        }
                        Logger2.log("Core_DeviceAddManager registerGdprOptOut() : Initiating request to send GDPR opt out.")
                        manager.initiateDeviceAdd(context)
                    }
                } catch (e: Exception) {
                    Logger2.log("Core_DeviceAddManager processTaskResult() : Exception ", e)
                }
            }
            "TRACK_ATTRIBUTE" == tag -> {
                // taskResult must be non-null here, because this branch has no catch around the
                // !!. Only a failed result stores its data, cast to JSONObject?, for a later
                // retry, and a successful one leaves any earlier pending payload untouched.
                if (!taskResult!!.isSuccess) {
                    logoutPending = true
                    logoutPayload = taskResult.data as JSONObject?
                }
            }
            "LOGOUT_TASK"==tag->{
                val payload = logoutPayload
                // Re-tracks the saved payload at most once per failure, because both fields are
                // cleared right after the retry is handed to the attribute tracker.
                if(logoutPending && payload!=null){
                    MoEHelper.getInstance(context).attributeTracker.trackAttributes(payload)
                    logoutPayload =
                        null
                    logoutPending = false
                }
            }
        }
    }

    /**
     * With lastSyncTime t, a SyncTask is posted only when now exceeds t + MIN_SYNC_DELAY; at
     * exactly that sum nothing is posted.
     */
    fun flushIfDue() {
        if (InstanceProvider.get(context, SdkConfig.getInstance()).dataController.lastSyncTime() +
            CoreConstants.MIN_SYNC_DELAY < StringUtils.currentTimeMillis()
        ) {
            EventBus.instance().post(SyncTask(context))
        }
    }

    /**
     * Applies opt-out settings and clears data for a disabled SDK before any return, so those take
     * effect even when the method stops early. The sync check runs before the account check, so it
     * also runs for an inactive account.
     */
    fun onAppOpen2() {
        try {
            val context = this.context
            val dataController = InstanceProvider.get(context, SdkConfig.getInstance()).dataController

            val optOutStatus = dataController.optOutState()

            // A tracking opt-out also forces location, geofence and push opt-out, and replaces
            // geofenceConfig with a new default GeofenceConfig.
            if (optOutStatus.isTrackingOptedOut) {
                SdkConfig.getInstance().trackingOptOut.locationOptOut = true
                SdkConfig.getInstance().trackingOptOut.geofenceOptOut = true
                SdkConfig.getInstance().geofenceConfig = GeofenceConfig()
                SdkConfig.getInstance().trackingOptOut.pushOptOut = true
            }

            if (optOutStatus.isPushOptedOut) {
                Logger2.log("Core_MoEDispatcher updateFeatureConfigForOptOutIfRequired() : Push opted out clearing Push Token.")
                InstanceProvider.get(context, SdkConfig.getInstance()).dataController.clearPushToken()
            }

            // Cleanup runs before the disabled check below returns, so a disabled SDK still has
            // its data cleared on each app open.
            if (!InstanceProvider.get(context, SdkConfig.getInstance()).dataController.sdkStatus().isEnabled) {
                Logger2.log("Core_MoEDispatcher updateFeatureConfigForOptOutIfRequired() : Sdk disabled clearing data if any.")
                DataCleaner().clear(context, ClearReason.OTHER)
            }

            if(InstanceProvider.get(context, SdkConfig.getInstance()).dataController.sdkStatus().isEnabled.not()){
                Logger2.log("Core_MoEDispatcher onAppOpen() : SDK disabled")
                return
                }
            flushIfDue()
            if (AccountHolder.get().isActive.not()) {
                return
            }


            Logger2.log(
                "Core_MoEDispatcher onAppOpen(): Application coming to foreground."
            )

            EventBus.instance().postOnBackground(AppForegroundTask(context))

            try {
                Logger2.log(
                    "Core_MoEDispatcher schedulePeriodicFlushIfRequired() : Will try to schedule periodic flush if enabled."
                )
                if (AccountHolder.get().isPeriodicSyncEnabled
                    && SdkConfig.getInstance().dataSyncConfig.enabled
                ) {

                     // Reads the dispatcher's context at run time; syncData receives 1 while the
                     // app is not in the foreground and -1 while it is.
                     val periodicFlush: Runnable =  object : Runnable {
                        override fun run() {
                            Logger2.log("Core_MoEDispatcher schedulePeriodicFlushIfRequired() inside runnable, will sync now")
                            DataManager.getInstance()
                            val syncContext = this@MoEDispatcher2.context
                            Logger2.log("Core_DataManager batchAndSyncData() : Will batch and sync data")
                            DataManager.syncData(syncContext, null, if (!MoEngage.isAppForeground()) 1 else -1)
                        }
                    }

                    val defaultSyncSeconds = AccountHolder.get().syncIntervalSeconds
                    val configSyncInterval = SdkConfig.getInstance().dataSyncConfig.syncIntervalSeconds
                    // Takes the larger of the two intervals: account 900 and config 600 give 900,
                    // while config 1800 gives 1800.
                    val actualSyncInterval = if (configSyncInterval > defaultSyncSeconds) configSyncInterval else defaultSyncSeconds

                    Logger2.log("Core_MoEDispatcher schedulePeriodicFlushIfRequired() scheduling periodic sync")
                    // The previous scheduler is stopped before it is replaced, so repeated app
                    // opens leave only one periodic flush running.
                    flushExecutor?.shutdownNow()
                    flushExecutor = Executors.newScheduledThreadPool(1)
                    // The first sync runs one interval after scheduling, and each later one runs
                    // one interval after the previous run finishes.
                    flushExecutor?.scheduleWithFixedDelay(
                        periodicFlush,
                        actualSyncInterval,
                        actualSyncInterval,
                        TimeUnit.SECONDS
                    )
                }
            } catch (e: Exception) {
                Logger2.log("Core_MoEDispatcher schedulePeriodicFlushIfRequired() ", e)
            }

            // When the stored flag asks for debug logging, logging is enabled for release builds
            // and the level is set to 5.
            if(InstanceProvider.get(context, SdkConfig.getInstance()).dataController.shouldEnableDebugLog()){
                SdkConfig.getInstance().logConfig.enabledForReleaseBuild = true
                SdkConfig.getInstance().logConfig.level = 5
                }

            // FCM is registered only when neither the push-kit handler nor the mi-push handler is
            // set.
            if (PushManager.getInstance().pushKitHandler == null && PushManager.getInstance().miPushHandler == null) {
                InstanceProvider.get(context, SdkConfig.getInstance()).dataController.registerPushService("FCM")
            }


        } catch (e: Exception) {
            Logger2.log("Core_MoEDispatcher onAppOpen() ", e)
        }
    }

    /**
     * Runs only for an active account. It schedules data sending, notifies background listeners,
     * retries device registration, stops the periodic flush, tracks MOE_APP_EXIT, saves the
     * session, and then passes app close on to in-app and screen tracking.
     */
    fun onAppClose2() {
        if (!AccountHolder.get().isActive) {
            return
        }

        Logger2.log(
            "Core_MoEDispatcher onAppClose(): Application going to background."
        )
        DataManager.getInstance()
        if (!this::context.isInitialized) {
            Logger2.log("Core_DataManagerscheduleDataSending() : context is null")
        } else if (!InstanceProvider.get(context, SdkConfig.getInstance()).dataController.sdkStatus().isEnabled) {
            Logger2.log("Core_DataManager scheduleDataSending() : SDK disabled")
        } else {
            try {
                // alarm based scheduling below API 21, job based from API 21 on
                if (Build.VERSION.SDK_INT < 21) {
                    DataManager.scheduleAlarm(context, 90002, DataManager.SYNC_INTERVAL)
                } else {
                    DataManager.scheduleJob(context, 90001, DataManager.SYNC_INTERVAL, 1)
                }
                // Background sync is scheduled after either the alarm or the job, in both cases.
                DataManager.scheduleBackgroundSync(context)
            } catch (e: Exception) {
                Logger2.log("Core_DataManagerscheduleDataSending() :  Exception: ", e)
            }
        }
        for (listener in ListenerRegistry.get().backgroundListeners) {
            // Each listener gets its own try, so one listener throwing does not stop the others
            // from being notified.
            try {
                listener.goingToBackground(context)
            } catch (e: Exception) {
                Logger2.log("Core_MoEDispatcher notifyOnAppBackground() : ", e)
            }
        }

        if (deviceAddManager == null) {
            deviceAddManager = DeviceAddManager()
        }
        val manager = deviceAddManager
        // Device registration is retried on every close until the stored state says the device is
        // registered.
        if (!InstanceProvider.get(context, SdkConfig.getInstance()).dataController.isDeviceRegistered()) {
            Logger2.log("Core_DeviceAddManager retryDeviceRegistrationIfRequired() : Device not registered yet. Will try to register device.")
            manager?.initiateDeviceAdd(context)
        }

        try {
            // Any running periodic flush is shut down, whatever the current sync config.
            if (flushExecutor!=null) {
                Logger2.log("Core_MoEDispatcher shutDownPeriodicFlush() shutting down periodic flush")
                flushExecutor?.shutdownNow()
            }
        } catch (e: Exception) {
            Logger2.log("Core_MoEDispatcher shutDownPeriodicFlush() ", e)
        }

        // The exit event is tracked after the periodic flush has been stopped.
        MoEHelper.getInstance(context).trackEvent("MOE_APP_EXIT", Attributes())

        val analyticsHelper = AnalyticsHelper.getInstance(context)
        Logger2.log("Core_AnalyticsHelper onAppClose() : ")
        if (!InstanceProvider.get(context, SdkConfig.getInstance()).dataController.sdkStatus().isEnabled) {
            Logger2.log("Core_AnalyticsHelper onAppClose() : SDK disabled")
        } else {
            analyticsHelper.isAppForeground = false
            val closeTime = StringUtils.currentTimeMillis()
            // With no current session the ?. skips the timestamp, but saveSession is still called
            // with the null session.
            analyticsHelper.session?.lastActiveTime = closeTime
            AnalyticsHelper.saveSession(context, analyticsHelper.session)
        }

        val inAppController= InAppManager.get().controller
        inAppController?.onAppClose()

        // Stores the screen names collected by ScreenTracker so far.
        InstanceProvider.get(context, SdkConfig.getInstance()).dataController.updateScreenNames(ScreenTracker.get().screenNames)

    }

    fun showInAppFromPush2(pushPayload: Bundle?) {
        try {
            val inAppManager = InAppManager.get()
            if (inAppManager.canShowInApp(context)) {
                // If canShowInApp passes while the controller is null, the !! throws and the catch
                // only logs it.
                inAppManager.controller!!.showInApp(context, pushPayload)
            }
        } catch (e: Exception) {
            Logger2.log("Core_MoEDispatcher showInAppFromPush() : ", e)
        }
    }

    private fun notifyLogoutCompleteListeners() {
        Logger2.log("Core_MoEDispatcher notifyLogoutCompleteListener() : Notifying listeners")
        for (listener in ListenerRegistry.get().logoutListeners) {
        }
    }

    companion object {
        @Volatile
        private var instance: MoEDispatcher2? = null

        @JvmStatic
        fun getInstance(context: Context?): MoEDispatcher2 {
            if (instance == null) {
                synchronized(MoEDispatcher2::class.java) {
                    if (instance == null) {
                        instance = MoEDispatcher2(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * Shows a dialog inside the given activity when its intent extras contain the key gcm_show_dialog.
         * If the extras also contain gcm_coupon_code, a coupon dialog is shown instead of a plain one.
         *
         * @param activity current instance of activity
         */
        @JvmStatic
        fun showDialogAfterPushClick(activity: Activity?) {
            if (activity == null) {
                return
            }
            try {
                val gcmIntent = activity.intent
                if (gcmIntent != null) {
                    val gcmData = gcmIntent.extras
                    if (gcmData != null) {
                        if (gcmData.containsKey("gcm_show_dialog")) {
                            // The flag extra is removed before the dialog is shown, and the text
                            // extras after it, so reading the same intent again does not show the
                            // dialog a second time.
                            gcmIntent.removeExtra("gcm_show_dialog")
                            if (gcmData.containsKey("gcm_coupon_code")) {
                                // Either extra may be missing, in which case getString returns
                                // null and that null is passed on to the dialog helper.
                                val alertMessage = gcmData.getString("gcm_alert")
                                val couponCode = gcmData.getString("gcm_coupon_code")
                                StringUtils.showCouponDialog(
                                    alertMessage,
                                    couponCode,
                                    activity
                                )
                                gcmIntent.removeExtra("gcm_alert")
                                gcmIntent.removeExtra("gcm_coupon_code")
                            } else {
                                StringUtils.showDialog(gcmData.getString("gcm_alert"), activity)
                                gcmIntent.removeExtra("gcm_alert")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger2.log("Core_MoEDispatcher showDialogAfterPushClick : ", e)
            }
        }
    }
}
