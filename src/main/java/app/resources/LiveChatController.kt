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
 * the chat's status, its campaign and the last message received; and the chat's overlay on a screen
 * (the contract prolongation flow): the unread count, the screen it is attached to and whether it shows.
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
    private val unreadCount = BehaviorSubject.createDefault(0)

    /** The back stack of the screen the overlay is attached to; null when detached. */
    var attachedTo: RestoredCmd? = null
        private set

    var isVisible: Boolean = false
        private set

    /** The chat's unread message count, the current one first. */
    fun observeChat(): Observable<Int> = unreadCount

    fun attach(screen: RestoredCmd?) {
        attachedTo = screen
        if (screen == null) {
            isVisible = false
        }
    }

    fun setVisible(visible: Boolean) {
        isVisible = visible && attachedTo != null
    }

    /** The overlay of the tariff change screens: their unread count, the screen they attach, whether it shows. */
    fun getUnreadCount(): Observable<Int> = unreadCount

    fun setChatContext(screen: RestoredCmd?) = attach(screen)

    fun setDetailProvider(screen: RestoredCmd?) = attach(screen)

    fun setOverlayVisible(visible: Boolean) = setVisible(visible)

    fun setActive(active: Boolean) = setVisible(active)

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
