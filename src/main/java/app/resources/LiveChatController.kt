package app.resources

import android.content.Context
import com.google.gson.Gson
import com.meldalio.oneapp.cmsinterface.ICmsDataManager
import com.meldalio.oneapp.commons.oachat.core.IChatClient
import com.meldalio.oneapp.commons.oachat.platform.ChatManager
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the live chat across the chat screen's lives: the chat client of the CMS's chat settings,
 * the chat's status, its campaign and the last message received.
 */
class LiveChatController(private val context: Context, private val gson: Gson, private val cmsDataManager: Lazy<ICmsDataManager>) {

    enum class ChatStatus {
        IDLE,
        STARTED,
        SURVEYING,
        STOPPED
    }

    private val status = BehaviorSubject.createDefault(ChatStatus.IDLE)
    private val lastMessages = BehaviorSubject.create<String>()
    private val identifiers = LinkedHashMap<String, Int>()
    private var campaign: Any? = null

    fun chatClient(): IChatClient =
            ChatManager.getInstance(context, false, gson, cmsDataManager.get().getLiveChat().avayaChatDetails())

    fun getChatState(): ChatStatus = status.value ?: ChatStatus.IDLE

    fun setChatState(state: ChatStatus) = status.onNext(state)

    /** A chat is on between its start and its end (the survey after it is not). */
    fun isChatActive(): Boolean = getChatState() == ChatStatus.STARTED

    fun chatStateStream(): Observable<ChatStatus> = status

    /** The messages of the session as they arrive. */
    fun sessionStateStream(): Observable<String> = lastMessages

    fun campaign(): Any? = campaign

    fun setCampaign(campaign: Any?) {
        this.campaign = campaign
    }

    fun setLastMessage(message: String?) {
        if (message != null) lastMessages.onNext(message)
    }

    /** The number in the conversation of the file of that name. */
    fun setIdentifier(name: String, number: Int) {
        identifiers[name] = number
    }

    fun stop() {
        campaign = null
        identifiers.clear()
        status.onNext(ChatStatus.STOPPED)
    }

    fun unregister() {
        identifiers.clear()
    }
}
