/*
 * Manages geofences through one shared instance that keeps the context from its first getInstance
 * call. It can unregister the request ids stored in preferences. It can also read the last known
 * location and post a GeofenceFetchTask for it. It arranges a background campaign sync about three
 * hours ahead, and because it registers as a background listener, every move to the background
 * triggers that scheduling. Location access means background location on API 29 and above and fine
 * location below.
 */
package app.resources

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.LocationServices
import com.moe.pushlibrary.models.GeoLocation
import com.moengage.geofence.internal.CampaignSyncAlarm
import com.moengage.geofence.internal.CampaignSyncJob

open class GeofenceController private constructor(var context: Context) : AppBackgroundListener {

    var isEnabled = false

    init {
        ListenerRegistry.getInstance().backgroundListeners.add(this)
    }

    companion object {

        @Volatile
        private var geofenceController: GeofenceController? = null

        /**
         * Later calls return the existing instance and ignore their context argument.
         */
        @JvmStatic
        fun getInstance(context: Context): GeofenceController {
            if (geofenceController == null)
                synchronized(GeofenceController::class.java) {
                    if (geofenceController == null)
                        geofenceController = GeofenceController(context)

                }
            return geofenceController as GeofenceController
        }

        /**
         * Returns the text before the first colon. "abc:def" gives "abc", and "abc:" gives "abc"
         * once trailing empty pieces are dropped. "abc" comes back unchanged, and null or empty
         * gives null.
         */
        @JvmStatic
        fun getPrefix(groupId: String?): String? {
            return when {
                StringUtils.isNullOrEmpty(groupId) -> null
                groupId!!.contains(":") -> {
                    val prefix = groupId.split(":").dropLastWhile { it.isEmpty() }
                    prefix[0]
                }
                else -> groupId
            }
        }

    }

    /**
     * Request ids live under "geo_list" as one semicolon-separated string. "a;b;" becomes ["a",
     * "b"] once trailing empty pieces are dropped, "a" becomes ["a"], and an empty value removes
     * nothing.
     */
    internal fun removeGeofences() {
        val meta = SdkInstanceRegistry.getInstance().getSdkInstance(context).meta
        val appId = meta.appId
        val region = meta.dataRegion
        val prefHandler = StorageProvider.getSharedPreferenceWrapper(appId, region)
        val prefs = prefHandler.preferences

        val geoList: String = prefs.getString("geo_list", "").orEmpty()
        val requestIdList: List<String>

        requestIdList = when {
            StringUtils.isNullOrEmpty(geoList) -> ArrayList()
            geoList.contains(";") -> geoList.split(";").dropLastWhile { it.isEmpty() }
            else -> mutableListOf(geoList)
        }

        // The geofencing client is only called when there is at least one id to remove.
        if (requestIdList.isNotEmpty()) {
            LocationServices.getGeofencingClient(context).removeGeofences(requestIdList)
        }
    }

    /**
     * The callback is only handed to GeofenceFetchTask; on the early returns below it is not
     * invoked here.
     */
    fun updateFences(callback: JobCallback?) {

        Logger2.log("Geofence_1.0.01_GeofenceController updateFences() : Will try to update fences")

        GeofenceNoop()
        // Android 10 and above need background location access for fences
        val hasLocationPermission = if (Build.VERSION.SDK_INT >= 29)
            StringUtils.hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        else
            StringUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

        if (hasLocationPermission.not()) {
            Logger2.log("Geofence_1.0.01_GeofenceController updateFences() : App does not have location permission cannot set fences.")
            return
        }

        Logger2.log("Geofence_1.0.01_GeofenceController triggerLocationFetch() : Fetching last known location.")
        // With geofencing disabled in config, the method ends after the permission check without
        // fetching a location.
        if (SdkConfig.getInstance().geofenceConfig.isEnabled) {
            LocationServices.getFusedLocationProviderClient(context)
                .lastLocation
                .addOnCompleteListener {
                    try {
                        Logger2.log("Geofence_1.0.01_GeofenceController onComplete() : Location fetch completed.")
                        if (null == it)
                            return@addOnCompleteListener

                        // With no last known location the result is null, and the fetch still goes
                        // ahead at 0.0, 0.0.
                        val location = GeoLocation(0.0, 0.0)
                        it.result?.let { lastLocation ->
                            location.latitude = lastLocation.latitude
                            location.longitude = lastLocation.longitude
                        }
                        Logger2.log("Geofence_1.0.01_GeofenceController onComplete() : Location: " + location)

                        GeofenceNoop()
                        // Permission is checked again because this listener runs later, after the
                        // location task completes.
                        val canFetchFences = if (Build.VERSION.SDK_INT >= 29)
                            StringUtils.hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        else
                            StringUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

                        if (canFetchFences) {
                            //here geofence fetch task needs to be performed.
                            val geofenceFetchWork = GeofenceFetchTask(context, location, callback)
                            EventBus.getInstance().post(geofenceFetchWork)
                        }

                    } catch (e: Exception) {
                        Logger2.log("Geofence_1.0.01_GeofenceController onComplete() : ", e)
                    }
                }
        }
    }


    /**
     * Three gates must pass in order: geofencing enabled in config, then the SDK enabled in
     * account settings, then location permission together with background sync enabled.
     */
    fun scheduleGeofenceFetchIfRequired() {

        Logger2.log("Geofence_1.0.01_GeofenceController scheduleGeofenceFetchIfRequired() : ")

        if (SdkConfig.getInstance().geofenceConfig.isEnabled.not())
            return

        val meta = SdkInstanceRegistry.getInstance().getSdkInstance(context).meta
        val appId = meta.appId
        val region = meta.dataRegion
        val storageProvider = StorageProvider.getRepository(appId, region)

        val sdkEnabled = storageProvider.repository.getAccountSettings().isSdkEnabled

        if (sdkEnabled.not()) {
            Logger2.log("Geofence_1.0.01_GeofenceController scheduleGeofenceFetchIfRequired() : SDK disabled")
            return
        }

        GeofenceNoop()
        val hasLocationPermission = if (Build.VERSION.SDK_INT >= 29)
            StringUtils.hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        else
            StringUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

        if (hasLocationPermission && SdkConfig.getInstance().geofenceConfig.isBackgroundSyncEnabled) {

            if (Build.VERSION.SDK_INT >= 21) {
                val jobServiceComponent = ComponentName(context, CampaignSyncJob::class.java)
                // JobScheduler replaces a pending job that has the same id, so repeated calls keep
                // one scheduled sync rather than stacking them.
                val builder = JobInfo.Builder(500006, jobServiceComponent)

                // 10800000 ms is three hours, and adding 3600000 ms gives a 14400000 ms deadline.
                // The job therefore runs between three and four hours after scheduling, on any
                // network.
                val threeHours = 10800000L

                // Set deadline which is the maximum scheduling latency. The job will be run by this deadline even
                // if other requirements (including backoff) are not met.
                builder.setOverrideDeadline(threeHours + 3600000L)

                // Set the fix delay
                builder.setMinimumLatency(threeHours)

                //Set the network type
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)

                // Set whether or not to persist this job across device reboots
                if (StringUtils.hasPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
                    // Scheduling a persisted job without RECEIVE_BOOT_COMPLETED is rejected with
                    // an exception, hence the permission check around this call.
                    builder.setPersisted(true)
                }

                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
                jobScheduler?.let {
                    // The result code from schedule is only logged; a failed schedule is not
                    // retried here.
                    val scheduleResult = it.schedule(builder.build())
                    Logger2.log("Geofence_1.0.01_GeofenceController scheduleJob() : Scheduling result: $scheduleResult")
                }
            }else {
                //below lollipop
                val alarmIntent = Intent(context, CampaignSyncAlarm::class.java)
                // The same request code with FLAG_UPDATE_CURRENT yields the same PendingIntent, so
                // setting the alarm again replaces the earlier one.
                val pendingIntent= PendingIntent.getBroadcast(context, 500007, alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT)

                //set alarm manager

                val alarmManager:AlarmManager? = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?)
                val threeHours = 10800000L
                // A one-shot wakeup alarm three hours from now; it does not repeat and is set
                // again on later background transitions.
                alarmManager?.set(AlarmManager.RTC_WAKEUP, StringUtils.currentTimeMillis() + threeHours, pendingIntent)
            }
        } else {
            Logger2.log("Geofence_1.0.01_GeofenceController scheduleGeofenceFetchIfRequired() : " + "Does not have required permission/Geofence background sync is not enabled." + "Will not schedule background fetch.")
        }

    }

    /**
     * Exceptions are caught and logged so they do not escape the background callback.
     */
    override fun goingToBackground(context: Context) {
        try {
            scheduleGeofenceFetchIfRequired()
        } catch (e: Exception) {
            Logger2.log("Geofence_1.0.01_GeofenceController onAppBackground() : ", e)
        }
    }

}
