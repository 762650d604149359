package app.resources

import android.content.Context

/** The chat kept on the device: the identifier of each profile's open chat, so it is joined again. */
class ChatPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("LiveChat", Context.MODE_PRIVATE)

    fun storeChatIdentifier(profileId: String?, chatIdentifier: String?) {
        prefs.edit().putString("chat_" + profileId, chatIdentifier).apply()
    }

    fun getChatIdentifier(profileId: String?): String? = prefs.getString("chat_" + profileId, null)

    fun removeChatIdentifier(profileId: String?) {
        prefs.edit().remove("chat_" + profileId).apply()
    }
}
