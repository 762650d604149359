package app.resources

/** A chat message as the conversation shows it: its text and when it was sent (epoch milliseconds). */
data class ConversationData(val value: String?, val timestamp: Long)
