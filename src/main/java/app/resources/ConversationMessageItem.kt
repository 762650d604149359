package app.resources

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType

/** A message of the agent (item_agent_message) or of the user (item_bot_message), as a row. */
class ConversationMessageItem(message: ConversationItem) : BaseItem<ConversationItem>(message) {
    init {
        setLayoutId(if (message.participant == ParticipantType.CLIENT) R.layout.item_bot_message else R.layout.item_agent_message)
    }
}
