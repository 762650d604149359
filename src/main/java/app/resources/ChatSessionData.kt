package app.resources

/** A chat session as the contact centre keeps it: its id and status. */
data class ChatSessionData(val id: String?, val status: String?)
