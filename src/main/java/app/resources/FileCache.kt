package app.resources

import android.content.Context
import java.io.File

/**
 * The files cached for a campaign, in a folder named by its campaign id under the app's files.
 */
class FileCache(private val context: Context) {

    private fun folder(campaignId: String) = File(context.filesDir, "moengage/$campaignId")

    fun exists(campaignId: String): Boolean = folder(campaignId).exists()

    fun delete(campaignId: String) {
        folder(campaignId).deleteRecursively()
    }
}
