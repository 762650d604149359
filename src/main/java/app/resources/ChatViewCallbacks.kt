package app.resources

/** What the screen hosting the chat shows for it: the end-chat action and the subtitle. */
interface ChatViewCallbacks {
    fun setOnEndChatListener(listener: Runnable)
    fun setEndChatEnabled(enabled: Boolean)
    fun updateSubtitle(subtitle: CharSequence)
}
