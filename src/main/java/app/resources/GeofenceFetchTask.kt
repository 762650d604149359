/*
 * Fetches geofences from the server and registers them with the Play services geofencing client,
 * as a synchronous task that can be tied to a job callback. execute reads the last sync time from
 * shared preferences and returns early while geofencing is already enabled and that time is under
 * 15 minutes old. Otherwise it checks the account and remote config and calls the API. On success
 * it stores the new sync time, replaces the registered geofences and saves them locally. The job
 * callback, when given, is completed on the skip path, the failure path, the normal end and in the
 * outer catch.
 */
package app.resources

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.moe.pushlibrary.models.GeoLocation
import com.moengage.core.MoEngage
import com.moengage.core.internal.executor.TaskResult
import com.moengage.geofence.internal.GeoFenceBroadcastReceiver

/**
 * location is sent with the API request; jobService may be null, in which case no job is
 * completed.
 */
class GeofenceFetchTask internal constructor(
    context: Context,
    private val location: GeoLocation,
    private val jobService: JobCallback?
) : BaseTask(context) {

    @SuppressLint("MissingPermission")
    override fun execute(): TaskResult {
        try {
            Logger.log("Geofence_1.0.01_GeofenceFetchTask execute() : Executing geofence fetch")
            val component = GeofenceModule.getInstance().getComponent(context)
            GeofenceNoop()
            val geofenceController = GeofenceController.getInstance(context)
            // The controller flag is set to true at the end of each successful fetch, so on later
            // runs it and the stored time together decide the skip.
            val isGeofenceEnabledAtSdk = geofenceController.isEnabled
            val localRepository = component.localRepository
            // Defaults to 0 when nothing was stored, so the first run never skips.
            val lastSyncTime = StorageProvider.getSharedPreference(localRepository.context, localRepository.sdkConfig)
                    .preferences.getLong("last_geo_sync_time", 0L)
            // Skip the sync when geofences are already set and the last sync is less than 15 minutes old.
            if (isGeofenceEnabledAtSdk
                    && lastSyncTime + (15 * 60L * 1000) >= StringUtils.getCurrentTime()
            ) {
                // E.g. last sync at 1,000,000 ms and now 1,600,000 ms: 1,000,000 + 900,000 =
                // 1,900,000 >= 1,600,000, so no API call is made.
                Logger.log("Geofence_1.0.01_GeofenceFetchTask execute() : Geofence sync not required.")
                if (jobService != null) {
                    jobService.service.jobComplete(jobService)
                }
                // isSuccess is not set on this path, unlike the fetch path below.
                return taskResult
            }
            val isForeground = MoEngage.isAppForeground()
            val fetchResult: GeofenceFetchResponse
            // Three branches: a disabled SDK gives a default response, both remote config flags on
            // make the API call, and anything else gives a response with success false.
            if (!StorageProvider.getRepository(localRepository.context, localRepository.sdkConfig)
                            .getLocalStorage().accountSettings.isSdkEnabled
            ) {
                Logger.log("LocationRepository fetchGeofence() : SDK disabled")
                fetchResult = GeofenceFetchResponse()
            } else if (RemoteConfigManager.getConfig().isAppEnabled
                    && RemoteConfigManager.getConfig().isGeofenceEnabled
            ) {
                val repositoryContext = localRepository.context
                val appId = SdkConfig.getInstance().appId
                val deviceInfo = DeviceUtils.getDeviceInfo(repositoryContext)
                val uniqueId = StorageProvider.getRepository(repositoryContext, SdkConfig.getInstance()).getUniqueId()
                val baseRequest = BaseRequest(appId, deviceInfo, uniqueId)
                // Only a successful response writes the new sync time, so a failed call does not
                // start a fresh 15-minute window.
                fetchResult = GeofenceResponseParser.parseFetchResponse(
                        GeofenceApiClient.fetchGeofence(GeofenceRequest(baseRequest, location, isForeground))
                )
                Logger.log("LocationRepository fetchGeofence() : Api response: $fetchResult")
                if (fetchResult.success) {
                    val syncTime = StringUtils.getCurrentTime()
                    StorageProvider.getSharedPreference(localRepository.context, localRepository.sdkConfig)
                            .preferences.edit().putLong("last_geo_sync_time", syncTime).apply()
                }
            } else {
                Logger.log("LocationRepository fetchGeofence() : Account blocked or Geofence is disabled. will not make api call.")
                fetchResult = GeofenceFetchResponse(false, null)
            }
            // On this early return the registered geofences stay as they were; the job is still
            // completed.
            if (!fetchResult.success) {
                if (jobService != null) {
                    jobService.service.jobComplete(jobService)
                }
                return taskResult
            }
            // From here the fetch counts as successful even if registering geofences fails,
            // because that failure is only logged by the inner catch.
            taskResult.isSuccess = true
            val controller = GeofenceController.getInstance(context)
            val geofences = fetchResult.geofences
            // The inner catch keeps a build or registration error from skipping the flag update
            // and the local save below.
            try {
                // An empty list registers nothing and leaves the existing geofences in place.
                if (!geofences!!.isEmpty()) {
                    val geofenceList = ArrayList<Geofence>(geofences.size)
                    for (geofenceData in geofences) {
                        val builder = Geofence.Builder()
                        builder.setCircularRegion(
                                geofenceData.location.latitude,
                                geofenceData.location.longitude,
                                geofenceData.radius
                        ).setRequestId(geofenceData.id)
                                .setTransitionTypes(geofenceData.transitionType)
                        builder.setExpirationDuration(geofenceData.expiryDuration)
                        // -1 means no value was sent, so the builder default is kept for loitering
                        // delay and responsiveness.
                        if (geofenceData.loiteringDelay != -1) {
                            builder.setLoiteringDelay(geofenceData.loiteringDelay)
                        }
                        if (geofenceData.responsiveness != -1) {
                            builder.setNotificationResponsiveness(geofenceData.responsiveness)
                        }
                        geofenceList.add(builder.build())
                    }
                    // Existing geofences are removed before the new set is added, so the set is
                    // replaced, not merged.
                    controller.removeGeofences()
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent to the
                    // broadcast receiver across runs; FLAG_MUTABLE lets the system add the
                    // geofencing event to the intent.
                    val broadcast = PendingIntent.getBroadcast(
                            context, 0,
                            Intent(context, GeoFenceBroadcastReceiver::class.java),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                    val requestBuilder = GeofencingRequest.Builder()
                    requestBuilder.addGeofences(geofenceList).setInitialTrigger(5)
                    // Registration is asynchronous: both listeners get the controller, and execute
                    // returns without waiting for either callback.
                    LocationServices.getGeofencingClient(context).addGeofences(requestBuilder.build(), broadcast)
                            .addOnSuccessListener(GeofenceSuccessListener(controller))
                            .addOnFailureListener(GeofenceFailureListener(controller))
                }
            } catch (e: Exception) {
                Logger.log("Geofence_1.0.01_GeofenceController setGeofences() : ", e)
            }
            // Set even when registration threw, since the inner catch swallowed the error.
            GeofenceController.getInstance(context).isEnabled = true
            // Only a non-empty list is saved, so an empty response keeps the geofences stored
            // earlier.
            if (!fetchResult.geofences.isNullOrEmpty()) {
                localRepository.saveGeofencesLocally(fetchResult.geofences!!)
            }
            if (jobService != null) {
                jobService.service.jobComplete(jobService)
            }
        } catch (e: Exception) {
            Logger.log("Geofence_1.0.01_GeofenceFetchTask execute() : ", e)
            if (jobService != null) {
                jobService.service.jobComplete(jobService)
            }
        }
        Logger.log("Geofence_1.0.01_GeofenceFetchTask execute() : Completed fetch")
        return taskResult
    }

    override fun getTaskTag(): String {
        return "GEOFENCE_FETCH"
    }

    /**
     * Synchronous, unlike TokenProcessingTask.
     */
    override fun isSynchronous(): Boolean {
        return true
    }
}
