/*
 * Chat bubble at the end side, white text on the bubble colour. bind keeps the message's number,
 * and setMessageState makes a failed bubble clickable so the retry listener gets that number and
 * the shown text.
 */
package app.resources

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.meldalio.oneapp.core.data.entity.LinkMeta
import com.meldalio.oneapp.livechatinterface.oachat.IRetryListener

/** A message the user sent, on the end side; one that failed offers to send it again. */
class BotMessageView(context: Context) : LinkPreviewView(context) {
    var linkDtoMap: MutableMap<String, LinkMeta>
        get() = linkMap
        set(value) {
            linkMap = value
        }
    private var retryListener: IRetryListener? = null
    private var number: Int? = null

    init {
        gravity = Gravity.END
        setBackgroundColor(ContextCompat.getColor(context, R.color.chat_user_bubble))
        setTextColor(Color.WHITE)
    }

    fun setRetryListener(listener: IRetryListener) {
        retryListener = listener
    }

    override fun bind(data: Any?) {
        super.bind(data)
        // Data that is not a ConversationItem, or has no number, leaves number null, and that null
        // is what onRetry then receives.
        number = (data as? ConversationItem)?.number?.toInt()
    }

    fun setMessageState(status: DownloadStatus) {
        if (status == DownloadStatus.FAILED) {
            // The lambda reads retryListener and number only when tapped, so a listener set after
            // this call still gets the click.
            setOnClickListener { retryListener?.onRetry(number, text) }
        } else {
            // A later non-failed status removes the retry click again.
            setOnClickListener(null)
        }
    }
}
