package app.resources

/** Knows whether the chat screen is shown, so an agent's message by push is shown only when it is not. */
class OAChatManager {
    @Volatile
    var isChatVisible = false
        private set
    @Volatile
    var isChatForeground = false
        private set

    fun setChatVisible(visible: Boolean) {
        isChatVisible = visible
    }

    fun setChatForeground(foreground: Boolean) {
        isChatForeground = foreground
    }
}
