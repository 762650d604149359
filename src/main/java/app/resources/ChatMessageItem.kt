package app.resources

/** A message of the contact centre about the chat itself (an agent joined, the chat ended), as a row. */
class ChatMessageItem(message: ConversationItem) : BaseItem<ConversationItem>(message) {
    init {
        setLayoutId(R.layout.item_placeholder)
    }
}
