package app.resources

/** Where the chat screen's conversation stands. */
enum class ChatState {
    IDLE,
    ROUTING,
    CHAT_CONNECTED,
    CHAT_PAUSED,
    SURVEYING,
    STOPPED,
    RESTARTING
}
