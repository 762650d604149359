package app.resources

/** Writes the chat's analytics events to the log. */
class OAChatAnalytics : ChatContract.ChatActionView {
    override fun track(event: String, detail: String?) {
        ErrorLogger.log("OAChat analytics: $event ${detail ?: ""}")
    }
}
