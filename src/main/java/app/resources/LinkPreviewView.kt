package app.resources

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import androidx.appcompat.widget.AppCompatTextView
import com.meldalio.oneapp.core.data.entity.LinkMeta
import com.meldalio.oneapp.livechatinterface.oachat.ICopyMessageListener

/**
 * A chat message: its text, with its links opened through the link listener, and its text copied
 * on a long press.
 */
open class LinkPreviewView(context: Context) : AppCompatTextView(context), Bindable {

    interface LinkClickListener {
        fun onLinkClick(link: String): Boolean
    }

    /** The previews of the links in the messages, shared by the rows of one list. */
    var linkMap: MutableMap<String, LinkMeta> = LinkedHashMap()
    var messageLinks: List<String> = emptyList()
    private var linkClickListener: LinkClickListener? = null
    private var linkPreviewed: Runnable? = null

    fun setCopyMessageListener(listener: ICopyMessageListener) {
        setOnLongClickListener {
            listener.onMessageItemLongClick(text.toString())
            true
        }
    }

    fun setLinkClickListener(listener: LinkClickListener) {
        linkClickListener = listener
    }

    fun setOnLinkPreviewedListener(listener: Runnable) {
        linkPreviewed = listener
    }

    override fun bind(data: Any?) {
        val message = data as? ConversationItem ?: return
        text = message.getContent()?.textWithLinks ?: message.text
        if (linkSpans().isNotEmpty()) {
            movementMethod = LinkMovementMethod.getInstance()
            linkPreviewed?.run()
        }
    }

    private fun linkSpans(): Array<URLSpan> = (text as? android.text.Spanned)?.getSpans(0, text.length, URLSpan::class.java) ?: emptyArray()

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

    /** Opens a link of the message through the listener, when one is set. */
    fun openLink(link: String): Boolean = linkClickListener?.onLinkClick(link) ?: false
}
