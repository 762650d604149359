/*
 * Parses the campaign from the push bundle and, for a non-persistent campaign with an id, deletes
 * the cached file stored under that id. Any failure is logged rather than thrown.
 */
package app.resources

import android.content.Context
import android.os.Bundle

/**
 * Deletes the files cached for a campaign unless the push is persistent.
 */
class InboxInsertTask(
    private val bundle: Bundle,
    private val context: Context
) : Work {
    override fun doWork() {
        try {
            val campaignPayload = CampaignPayloadParser().parsePayload(bundle)
            // Without an id there is no cache key to look up, so nothing is deleted.
            if (StringUtils.isNullOrEmpty(campaignPayload.campaignId)) {
                return
            }
            if (!campaignPayload.isPersistent) { // delete the file
                val fileCache = FileCache(context)
                if (fileCache.exists(campaignPayload.campaignId)) {
                    fileCache.delete(campaignPayload.campaignId)
                }
            }
        } catch (e: Exception) {
            Logger2.log("PushBase_5.0.02_MoEngageNotificationUtils execute() : ", e)
        }
    }
}
