package app.resources

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens what the chat links to: images, files and web pages, each in the app that handles it. */
class OAChatRouter(private val context: Context, private val builder: LiveChatBuilder) : ChatContract.ChatNavigation {

    override fun openImage(path: String) = sendUri(Uri.parse(path))

    override fun sendUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ErrorLogger.log("OAChat: nothing opens $uri")
        }
    }

    override fun openUrl(url: String) = sendUri(Uri.parse(url))

    override fun close() {
        (context as? Activity)?.finish()
    }
}
