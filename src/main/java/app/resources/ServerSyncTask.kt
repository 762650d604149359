/*
 * Runs one push-amp sync as a synchronous task. It checks shouldSync2, then builds a fetch request
 * from the app id, request params, instance id, last sync time and force flag. When the SDK and
 * account are enabled it fetches and parses campaigns, records the sync time on success, and shows
 * the returned campaigns. Finally it signals completion to the job service.
 */
package app.resources

import android.content.Context
import com.moengage.core.internal.executor.TaskResult

class ServerSyncTask(
    context: Context, private val forceSync: Boolean, private val jobService: JobCallback?
) : BaseTask(context) {

    override fun getTaskTag() = "PUSH_AMP_SERVER_SYNC_TASK"

    override fun execute(): TaskResult {
        try {
            Logger2.log("PushAmp_3.0.01_PushAmpServerSyncTask execute() : Executing task")
            val syncManager = SyncManagerSingleton.getInstance()
                .getSyncManager(context)
            if (!syncManager.shouldSync2()) {
                return taskResult
            }
            val context = syncManager.campaignSyncer
                .pushEnvironment.context
            // prepare request
            val appId = SdkConfig.getInstance().appId
            val requestParams = ApiUrls.getRequestParams(context)
            val instanceId = InstanceProvider.getSdkInstance(
                context, SdkConfig.getInstance()
            ).instanceId
            val baseRequest = BaseRequest(appId, requestParams, instanceId)
            val (context1, config) = syncManager.campaignSyncer.pushEnvironment
            val wrapper = InstanceProvider.getSharedPreferenceWrapper(context1, config)
            val lastMessageSync = wrapper
                .sharedPreferences
                .getLong("last_message_sync", 0)
            val request =
                CampaignFetchRequest(baseRequest, lastMessageSync, forceSync)
            // fetch campaigns from server
            val campaignSyncer = syncManager.campaignSyncer
            val (context2, config2) = campaignSyncer.pushEnvironment
            val syncResult: SyncResult?
            if (!InstanceProvider.getSdkInstance(context2, config2).coreInstance.getSdkStatus().isEnabled) {
                Logger2.log("PushAmp_3.0.01_PushAmpRepository fetchCampaignsFromServer() : SDK disabled")
                syncResult = SyncResult(false)
            } else if (!AccountHolder.getPushAmpConfig().isAccountEnabled) {
                Logger2.log("PushAmp_3.0.01_PushAmpRepository fetchCampaignsFromServer() : Account blocked will not make api call.")
                syncResult = SyncResult(false)
            } else {
                val remoteRepository = campaignSyncer.remoteRepository
                Logger2.log(remoteRepository.tag + " fetchCampaignsFromServer() : Will fetch campaigns from server.")
                syncResult = ResponseParser2.parseSyncResponse2(CampaignApi.fetchCampaigns(request))
                // The timestamp is updated only on success, so a failed fetch asks again from the
                // previous sync time.
                if (syncResult.success) {
                    val currentTime = StringUtils.currentMillis()
                    val (context3, config3) = campaignSyncer.pushEnvironment
                    InstanceProvider.getSharedPreferenceWrapper(context3, config3)
                        .sharedPreferences
                        .edit()
                        .putLong("last_message_sync", currentTime)
                        .apply()
                }
            }
            // Every branch above assigns syncResult, so it is not null here.
            syncManager.hasMoreMessages = syncResult!!.success
            if (syncResult.success && syncResult.campaigns != null) {
                PushAmpController.Companion.showMessages(
                    this.context, syncResult.campaigns
                )
            }
            // Completion is reported here on the normal path and again in the catch block, so the
            // job is also released after an exception.
            if (jobService != null) {
                jobService.service.jobComplete(jobService)
            }
            Logger2.log("PushAmp_3.0.01_PushAmpServerSyncTask execute() : Task Complete")
        } catch (e: Exception) {
            Logger2.log("PushAmp_3.0.01_PushAmpServerSyncTask execute() : Exception: ", e)
            if (jobService != null) {
                jobService.service.jobComplete(jobService)
            }
        }
        return taskResult
    }

    /**
     * The task reports itself as synchronous to its executor.
     */
    override fun isSynchronous() = true
}
