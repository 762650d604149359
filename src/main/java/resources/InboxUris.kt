package resources

import android.content.Context
import android.net.Uri

/**
 * Content URIs of the marketing SDK's provider, under the authority "<package>.moengage.provider".
 */
enum class InboxUris(private val path: String) {
    messages("messages");

    fun getUri(context: Context): Uri =
            Uri.parse("content://" + context.packageName + ".moengage.provider").buildUpon().appendPath(path).build()
}
