package app.resources

import android.content.Context
import java.io.File
import java.io.InputStream

/**
 * The files cached for a campaign, in a folder named by its campaign id under the app's files
 * (the inbox's media, the in-app images).
 */
class FileCache(@JvmField val context: Context) {

    private fun folder(campaignId: String) = File(context.filesDir, "moengage/$campaignId")

    fun exists(campaignId: String): Boolean = folder(campaignId).exists()

    fun delete(campaignId: String) {
        folder(campaignId).deleteRecursively()
    }

    fun clearDir(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    fun fileExists(campaignId: String, fileName: String): Boolean = File(folder(campaignId), fileName).exists()

    fun createDirectory(campaignId: String) {
        folder(campaignId).mkdirs()
    }

    /**
     * Writes the stream into the campaign's folder and closes it; null when it cannot be written.
     */
    fun saveFile(campaignId: String, fileName: String, input: InputStream): File? {
        return try {
            createDirectory(campaignId)
            val file = File(folder(campaignId), fileName)
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file
        } catch (e: Exception) {
            Logger2.log("FileCache saveFile() : ", e)
            null
        }
    }
}
