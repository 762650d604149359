/*
 * Runs a synchronous task that refreshes in-app campaign metadata from the server, unless a
 * successful sync happened within the configured delay. When the fetch succeeds, it purges expired
 * device-trigger rows and deletes all stored campaigns. It then hands the data store to the
 * syncer, marks the controller's sync as successful and notifies its observers. Next it replays
 * work queued on the shared controller while the sync was pending: a show request, a self-handled
 * request and each pending event. Pending events are cleared once the fetch step finishes, whether
 * or not it succeeded.
 */
package app.resources

import android.content.Context

import com.moengage.core.internal.executor.TaskResult
import com.moengage.inapp.internal.InAppController

class FetchInAppMetaTask(context: Context) : BaseTask(context) {

    override fun isSynchronous() = true

    override fun getTaskTag() = "FETCH_IN_APP_META_TASK"

    override fun execute(): TaskResult {
        try {
            Logger.v("InApp_5.0.01_FetchMetaTask execute() : Fetching InApp Meta")
            InAppMetaHelper()
            val campaignData =
                InAppComponentProvider.getInstance().getInAppComponent(context)
            val controller = InAppController.getInstance()
            val lastSyncTime = campaignData.dataStore.getLastSyncTime()
            val currentTime = StringUtils.currentSeconds()
            val localDao = campaignData.dataStore.localDao
            // The delay is in seconds and defaults to 900 when unset. With the last sync at 1000
            // and now at 1800, 1900 >= 1800 and the fetch is skipped; at now 2000 it runs.
            val syncDelay = StorageProvider.getSharedPreference(localDao.context, localDao.sdkConfig)
                .preferences.getLong("inapp_api_sync_delay", 900L)
            // No sync needed while an earlier sync is still within the sync delay
            if (controller.isSyncSuccess && lastSyncTime + syncDelay >= currentTime) {
                Logger.v(
                    "InApp_5.0.01_FetchMetaTask execute() : Serve sync not required. Next Sync will " +
                            "happen at: ${StringUtils.formatTime(campaignData.dataStore.getLastSyncTime())}"
                )
                // Returns the task result without this run setting isSuccess, which is only
                // assigned after a fetch.
                return taskResult
            }
            val isSynced = campaignData.fetchMeta()
            if (isSynced) {
                val dataStore = campaignData.dataStore
                val dao = dataStore.localDao
                try {
                    // Removes device-trigger rows whose deletion_time is earlier than the current
                    // time in seconds; a failure here is only logged, so the campaign sync still
                    // runs.
                    Logger.v(
                        "InApp_5.0.01_InAppDAOdeleteExpiredCampaigns(): Number of device triggers records deleted: " +
                                dao.context.contentResolver.delete(
                                    dao.deviceTriggerUri,
                                    "deletion_time < ? ",
                                    arrayOf(StringUtils.currentSeconds().toString())
                                )
                    )
                } catch (e: Exception) {
                    Logger.e("InApp_5.0.01_InAppDAO deleteExpiredCampaigns() : ", e)
                }
                dataStore.localDao.deleteAllCampaigns()
                campaignData.syncer.sync(campaignData.dataStore)
                Logger.v("InApp_5.0.01_InAppController onSyncSuccess() : Sync successful will try to process pending showInApp if required.")
                // The flag is set before pending work is replayed, and it also enables the skip
                // check above on later runs.
                controller.isSyncSuccess = true
                controller.syncObserver.notifySyncSuccess()
                Logger.v("InApp_5.0.01_InAppController onSyncSuccess() : Lifecycle callbacks is opted out, will check if explicit calls are pending.")
                if (controller.isShowInAppPending) {
                    MoEInAppHelper.getInstance().showInApp(context)
                    controller.isShowInAppPending = false
                }
                if (controller.isSelfHandledPending) {
                    MoEInAppHelper.getInstance().getSelfHandledInApp(context)
                    controller.isSelfHandledPending = false
                }
                for (event in controller.pendingEvents) {
                    controller.processPendingEvent(context, event)
                }
            }

            Logger.v("InApp_5.0.01_InAppController clearPendingEvents() : Will clear pending events.")
            controller.pendingEvents.clear()
            taskResult.isSuccess = isSynced
            Logger.v("InApp_5.0.01_FetchMetaTask execute() : Task Complete")
        } catch (e: Exception) {
            // An exception leaves isSuccess unassigned by this run, and the task result is still
            // returned.
            Logger.e("InApp_5.0.01_FetchMetaTask execute() : Exception ", e)
        }
        return taskResult
    }
}
