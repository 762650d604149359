/*
 * Wraps a ConversationData as a bindable list item drawn with the conversation_item layout,
 * passing its fields through and exposing a chat placement that starts as SINGLE and can be
 * reassigned through mPlacement.
 */
package app.resources

import com.meldalio.oneapp.livechatinterface.oachat.ChatPlacement
import com.meldalio.oneapp.livechatinterface.oachat.IConversationGroup

import org.joda.time.DateTime

class ConversationItem(item: ConversationData) : BindableItem<ConversationData>(item, R.layout.conversation_item), IConversationGroup {

    private var placement: ChatPlacement = ChatPlacement.SINGLE
    override var mPlacement: ChatPlacement
        get() {
            return this.placement
        }
        set(v) {
            this.placement = v
        }

    override val mTime: DateTime
        get() {
            return item.let {
                // A null item falls back to the current time, so mTime differs on each read;
                // otherwise the stored timestamp goes to the DateTime constructor.
                if (it == null) DateTime.now() else DateTime(it.timestamp)
            }
        }

    /** Who wrote the message. */
    val participant get() = item.participant

    /** The message's text. */
    val text get() = item.value

    val number get() = item.number

    val timestamp get() = item.timestamp

    /** The message as it is shown, with its links. */
    fun getContent(): ConversationData? = item
}
