package app.resources

import com.meldalio.oneapp.livechatinterface.oachat.ChatPlacement
import com.meldalio.oneapp.livechatinterface.oachat.IConversationGroup

import org.joda.time.DateTime

/** Several messages sent together, shown as one bubble of the conversation; its time is the first one's. */
class MultiMessageGroup(val messages: List<ConversationData>) : BindableItem<ConversationData>(messages[0], R.layout.conversation_item), IConversationGroup {

    override var mPlacement: ChatPlacement = ChatPlacement.SINGLE

    override val mTime: DateTime
        get() = DateTime(item.timestamp)
}
