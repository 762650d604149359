package app.resources

object ChatStateHelper {
    /** A chat that is connected or only paused by the screen going away. */
    @JvmStatic
    fun isChatActive(state: ChatState): Boolean = state == ChatState.CHAT_CONNECTED || state == ChatState.CHAT_PAUSED
}
