/*
 * Drives the chat from the client's response stream, which onCreate subscribes to on the main
 * thread and onResponse splits by response method and payload type. chatState goes from IDLE to
 * ROUTING on a successful open ack, to CHAT_CONNECTED through onChatConnectedHelper, and to
 * STOPPED on a successful disconnect ack, a session that is not OPEN or a submitted survey.
 * Sending and the send button need ROUTING or CHAT_CONNECTED. openChat is tried after a successful
 * subscribe ack, when a user is set and on a retry; it goes ahead only with a known user, a
 * connected client, state IDLE and no open request pending. Subclasses handle messages through the
 * open hooks and share rows, counters and stored chat identifiers through the protected helpers.
 */
package app.resources

import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.commons.oachat.core.IChatClient
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import dagger.Lazy
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.util.concurrent.Future

/**
 * The chat screen's presenter: it follows the chat client's answers (acks and messages), opens
 * the chat once the client is connected and the user is known, sends what the user writes, ends
 * the chat when asked and hands the post-chat survey's answers on. LiveChatPresenter reads the
 * Avaya messages; this one is the chat of any other vendor.
 */
open class LiveChatPresenter2(
        record: ChatContract.ChatActivityView,
        router: ChatContract.ChatNavigation,
        interactor: ChatContract.ChatPresenterView,
        private val actionView: ChatContract.ChatActionView,
        protected val languageService: LanguageService,
        private val controllerLazy: Lazy<LiveChatController>,
        protected val connectivityUtil: ConnectivityUtil,
        private val dateFormatUtil: DateFormatUtil,
        private val analyticsTracker: AnalyticsTracker,
        private val appEnvironment: AppEnvironment,
        protected val environment: IHelpAndSupportSettings,
        private val chatPreferences: ChatPreferences,
        protected val phoneNumberTool: NameFormatter,
        private val analyticsTracker2Lazy: Lazy<AnalyticsTracker2>,
        private val liveChatConfig: LiveChatConfig,
        private val contextualHelpProvider: ContextualHelpProvider,
        protected val authPreferences: CmsSource,
        private val avayaChatStoreLazy: Lazy<AvayaChatStore>
) : BasePresenter<ChatContract.ChatActivityView, ChatContract.ChatNavigation, ChatContract.ChatPresenterView>(record, router, interactor),
        ChatContract.ChatPresenter {

    /**
     * The same object as languageService, under a second name.
     */
    protected val preferences: LanguageService get() = languageService
    /**
     * Read through dagger.Lazy on each access, which builds the controller once and then returns
     * it; chatClient asks that controller for its client every time.
     */
    protected val controller: LiveChatController get() = controllerLazy.get()
    protected val chatClient: IChatClient get() = controller.chatClient()

    /**
     * openChat starts only from IDLE; ROUTING and CHAT_CONNECTED count as open for sending,
     * STOPPED and SURVEYING as finished.
     */
    protected var chatState = ChatState.IDLE
    protected var profileId: String? = null
    protected var isHistoryLoaded = false
    /**
     * Raised just before each send and passed as that message's id string, so the first message
     * after a reset goes out as "1".
     */
    protected var localMessageCounter = 0
    protected val initializeResponse = InitializeResponse()

    private var idToken: String? = null
    private var callId: String? = null
    private var userInfo: UserInfo? = null
    /**
     * Set when startChat is called and cleared by any ack for the open command, so another
     * subscribe ack or a new user cannot start a second open in between.
     */
    private var opening = false
    private var connecting = false
    private var liveChatOpen = false
    private var scrolledUp = false
    /**
     * Set in onCreate; historyLimit hands it out as the boundary for files sent earlier.
     */
    private var openedAt = 0L
    /**
     * The day of the last row that got a date header; createDayTimestamp compares each message
     * against it.
     */
    private var lastDay: LocalDate? = null
    private var surveyCampaign: CampaignResponse? = null
    private var responses: Disposable? = null
    private val messageLinks = ArrayList<String>()
    /**
     * Built on first use and kept, so typingItem returns the same row object each time.
     */
    private val typing: BaseItem<*> by lazy { BaseItem<String>(null).apply { setLayoutId(R.layout.item_typing_indicator) } }

    /** The timers of the chat's opening and the user it waits to be opened for. */
    inner class InitializeResponse {
        private var timer: Pending? = null
        private var pending: Pending? = null
        private var pendingUser: Pair<IProfile, String?>? = null

        fun timer(): Pending? = timer

        fun setTimers(connect: Future<*>?, open: Future<*>?, idle: Future<*>?) {
            // Keeps only the first future present, in the order connect, open, idle: a null
            // connect with an open future keeps the open one. With all three null the timer is
            // cleared.
            timer = (connect ?: open ?: idle)?.let { Pending(it) }
        }

        fun pending(): Pending? = pending

        fun setPending(user: Pair<IProfile, String?>) {
            // Only the user is stored here; resume replays it into onProfileSelected.
            pendingUser = user
        }

        /** Opens the chat again for the user it was opened for. */
        fun resume() {
            // Does nothing when no user was set since the last clear.
            pendingUser?.let { onProfileSelected(it.first, it.second) }
        }

        fun clear() {
            timer = null
            pending = null
            pendingUser = null
        }
    }

    /** A timed step of the chat's opening. */
    class Pending(private val future: Future<*>) {
        val isDone: Boolean get() = future.isDone

        fun cancel() {
            // Passing true lets the task be interrupted if it is already running.
            future.cancel(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        openedAt = System.currentTimeMillis()
        setLiveChatOpen(true)
        mView.showProgress(true)
        // Without a response stream the progress shown above stays and no answers are followed.
        val stream = chatClient.responseStream() ?: return
        // The stream repeats its last answer, which belongs to an earlier chat.
        responses = stream.skip(if (stream.hasValue()) 1L else 0L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onResponse(it.first, it.second) }
        // Also kept in responses, so onDestroy can dispose it directly before the base presenter's
        // onDestroy runs.
        mCompositeDisposable.add(responses!!)
    }

    private fun onResponse(method: ResponseMethod, payload: Any?) {
        // A subscribe ack opens the chat only when it succeeded and the state is not RESTARTING; a
        // failed one offers a retry through onAckSubscribed.
        if (payload is IAck && method == ResponseMethod.SUBSCRIBE) {
            onAckSubscribed(payload)
            if (payload.status && chatState != ChatState.RESTARTING) {
                openChat()
            }
        } else if (payload is IAck) {
            // Any ack for the open command ends the opening, whether it succeeded or not; acks for
            // other commands leave the flag as it is.
            opening = opening && payload.command != "open"
            // A successful open moves to ROUTING, which already allows sending, and starts loading
            // the survey while no agent has joined yet.
            if (payload.command == "open" && payload.status) {
                chatState = ChatState.ROUTING
                mView.hideProgress()
                loadSurvey()
            }
            onAckPublished(payload)
        } else if (method == ResponseMethod.MESSAGE) {
            // Messages go to the subclass hook; here they are only logged.
            onPayloadAbstract(payload)
        } else if (method == ResponseMethod.ERROR) {
            ErrorLogger.log("OAChat: $payload")
        }
    }

    /** Opens the chat once the client is connected and the user is known. */
    private fun openChat() {
        // Each early return leaves the chat unopened; a later subscribe ack, user or retry calls
        // this again.
        val user = userInfo ?: return
        if (opening || chatState != ChatState.IDLE || !chatClient.cometDConnected()) return
        opening = true
        chatClient.startChat(user)
    }

    private fun loadSurvey() {
        // Without chat details in the help settings no survey is loaded; a missing channel or api
        // url is sent as an empty string.
        val details = environment.liveChat?.avayaChatDetails() ?: return
        if (details.enablePostChatSurvey()) {
            mInteractor.loadCampaign(chatClient.chatIdentifier(), details.channel() ?: "", details.apiUrl() ?: "")
        }
    }

    open fun onPayloadAbstract(obj: Any?) {
        ErrorLogger.log("OAChat: message $obj")
    }

    open fun onAckPublished(ack: IAck) {
        // Only a successful disconnect ack ends the chat and turns the input off.
        if (ack.command == "calldisconnect" && ack.status) {
            chatState = ChatState.STOPPED
            mView.onChatEnded()
            mView.setInputEnabled(false)
        }
    }

    open fun onAckSubscribed(ack: IAck) {
        if (!ack.status) {
            // The retry runs the interactor's chat setup again.
            mView.showNotConnected(Runnable { mInteractor.setupChat() })
        }
    }

    open fun setChatStateAbstract(newState: ChatState) {
        chatState = newState
    }

    open fun onProfileSelected(selectedProfile: IProfile, phoneNumber: String?) {
        profileId = selectedProfile.id
        // The display name joins first and last name with a space; with both null it is null,
        // since no default name is given.
        onUserReady(UserInfo(selectedProfile.id, phoneNumber, selectedProfile.firstName, selectedProfile.lastName,
                buildDisplayName(selectedProfile.firstName, selectedProfile.lastName, null, null, null), selectedProfile.email))
    }

    open fun openFileAttachment(file: FileItem) {
        val path = file.text ?: return
        mRouter.openImage(path)
    }

    open fun isAttachmentUploadEnabled(): Boolean = false

    open fun isAttachmentUploadToAgentOnly(): Boolean = false

    override fun onDestroy() {
        // Disposed here explicitly, before the base presenter's onDestroy.
        responses?.dispose()
        super.onDestroy()
    }

    protected fun setIdToken(token: String?) {
        idToken = token
    }

    protected fun onMessageCounterReset() {
        localMessageCounter = 0
    }

    protected fun setMessageCounter(counter: Int) {
        localMessageCounter = counter
    }

    protected fun setSurveyCampaign(campaign: CampaignResponse) {
        surveyCampaign = campaign
        // The campaign is kept both here and in the controller.
        controller.setCampaign(campaign)
    }

    protected fun trackChatOpened(detail: String) = actionView.track("chat_opened", detail)

    protected fun trackChatExit() = actionView.track("chat_exit", null)

    protected fun trackMessageDelivered() = actionView.track("message_delivered", null)

    protected fun pendingItems(): MutableList<BaseItem<*>> = avayaChatStoreLazy.get().pendingItems

    protected fun setConnecting(connecting: Boolean) {
        this.connecting = connecting
    }

    protected fun setLiveChatOpen(open: Boolean) {
        liveChatOpen = open
    }

    protected fun typingItem(): BaseItem<*> = typing

    /** An agent joined: the chat is connected. */
    protected fun onChatConnectedHelper() {
        chatState = ChatState.CHAT_CONNECTED
        mView.hideProgress()
        mView.onConnected()
    }

    protected fun setCallId(id: String?) {
        callId = id
    }

    /** A row with the day of the message when it is the first of its day, else null. */
    protected fun createDayTimestamp(timestamp: Long): BaseItem<*>? {
        val day = LocalDate(timestamp)
        // The same local day gives no header: two messages in the morning and evening of one day
        // yield one header, and a message after midnight yields the next.
        if (day == lastDay) return null
        lastDay = day
        // The header shows the day number, the full month name and a four-digit year.
        return BaseItem(dateFormatUtil.format("d MMMM yyyy", DateTime(timestamp))).apply { setLayoutId(R.layout.item_date_header) }
    }

    protected fun resetHistoryCounter() {
        // Marks the history as loaded; no counter is touched.
        isHistoryLoaded = true
    }

    protected fun storeChatIdentifier(profileId: String?, chatIdentifier: String?) = chatPreferences.storeChatIdentifier(profileId, chatIdentifier)

    protected fun getChatIdentifier(profileId: String?): String? = chatPreferences.getChatIdentifier(profileId)

    protected fun profileIdCleanup(profileId: String?) = chatPreferences.removeChatIdentifier(profileId)

    /** Tries opening the chat again. */
    protected fun pendingSurveyOpen(): Runnable = Runnable {
        // Goes back to IDLE first, since openChat does nothing in any other state.
        chatState = ChatState.IDLE
        openChat()
    }

    protected fun onPublishAck(ack: IAck) {
        if (!ack.status) {
            mView.showMessage(languageService.t(R.string.chat__message_not_sent))
        }
    }

    protected fun buildDisplayName(firstName: String?, lastName: String?, defaultName: String?, prefix: String?, suffix: String?): CharSequence? {
        // Null parts are dropped before joining; when every part is null or blank the trimmed
        // result is empty and defaultName is returned.
        val name = listOfNotNull(prefix, firstName, lastName, suffix).joinToString(" ").trim()
        return if (name.isEmpty()) defaultName else name
    }

    protected fun onUserReady(user: UserInfo) {
        userInfo = user
        openChat()
    }

    protected fun connectionPayload(): UserInfo? = userInfo

    /** The quick replies already answered go, so only the newest can be chosen. */
    protected fun hidePreviousBotMessage() {
        // Removes every structured message row now in the list, not only the latest one.
        mView.getItems().filter { it is StructuredMessageItem }.forEach { mView.removeItem(it) }
    }

    protected fun openFileItem(file: FileItem) = mView.addItem(FileMessageItem(file))

    /** Files sent before the screen opened are fetched from the contact centre. */
    protected fun historyLimit(): Long = openedAt

    protected fun onFileDownloadRequested(file: FileItem) {
        val name = file.text ?: return
        // The file's text serves as both the attachment's id and its name.
        chatClient.fetchAttachment(name, name, false)
    }

    protected fun openUrlMessage(item: ConversationItem) {
        val text = item.text
        if (text != null && text.startsWith("http", ignoreCase = true)) {
            messageLinks.add(text)
        }
        mView.addItem(ConversationMessageItem(item))
    }

    /** The survey of the chat's campaign, null when it asks none. */
    protected fun surveyIndex(): SurveyData? = surveyCampaign?.survey

    // The view's actions.

    private fun isChatOpen() = chatState == ChatState.ROUTING || chatState == ChatState.CHAT_CONNECTED

    /**
     * The send button is on only while the chat is open and the device is online.
     */
    override fun onTextChanged(text: String) = mView.updateSendButton(isChatOpen() && connectivityUtil.isOnline())

    /**
     * Exactly maxMessageLength characters still passes; with the default config 1000 is allowed
     * and 1001 is too long.
     */
    override fun isMessageTooLong(text: String): Boolean = text.length > liveChatConfig.maxMessageLength

    override fun onScrollPositionChanged(lastVisiblePosition: Int) {
        // Any last visible position before the final row counts as scrolled up: with 10 rows, 9 is
        // the bottom and 8 is not.
        scrolledUp = lastVisiblePosition < mView.getItems().size - 1
        mView.showJumpToLatest(scrolledUp)
    }

    override fun onUserScroll() {
        scrolledUp = true
    }

    override fun sendMessage(text: CharSequence, isQuickReply: Boolean) {
        val message = text.toString().trim()
        // The text is trimmed before the checks and the send, so input of only whitespace is
        // dropped and the length limit applies to the trimmed text.
        if (message.isEmpty() || isMessageTooLong(message) || !isChatOpen()) return
        if (isQuickReply) {
            hidePreviousBotMessage()
        }
        // Counted only after every check passes, so messages that are sent get consecutive ids.
        localMessageCounter++
        chatClient.sendMessage(message, localMessageCounter.toString())
    }

    override fun onCameraClicked() = actionView.track("attachment_camera", null)

    override fun onDocumentClicked() = actionView.track("attachment_document", null)

    override fun onGalleryClicked() = actionView.track("attachment_gallery", null)

    override fun onJumpToLatestClicked() {
        scrolledUp = false
        mView.showJumpToLatest(false)
    }

    override fun isScrolledUp(): Boolean = scrolledUp

    override fun areAttachmentsEnabled(): Boolean = isAttachmentUploadEnabled()

    /**
     * Both STOPPED and SURVEYING count as finished.
     */
    override fun isChatFinished(): Boolean = chatState == ChatState.STOPPED || chatState == ChatState.SURVEYING

    override fun getChatProvider(): String = appEnvironment.getLiveChatType() ?: ""

    override fun submitSurvey(selectedOptions: List<String>) {
        val details = environment.liveChat?.avayaChatDetails()
        // The chat identifier is used both as the target and inside the answers; with no campaign
        // loaded, the survey id is null.
        mInteractor.submitSurvey(chatClient.chatIdentifier(), details?.apiUrl() ?: "",
                SurveyAnswers(surveyCampaign?.survey?.id, chatClient.chatIdentifier(), selectedOptions))
    }

    override fun endChat() = chatClient.disconnectChat(false)

    override fun getMessageLinks(): List<String> = messageLinks

    override fun copyMessage(text: String) = mView.copyToClipboard(text)

    override fun openLink(link: String) = mRouter.openUrl(link)

    /**
     * Sent again as a new message through the same checks; the position is not used.
     */
    override fun retryMessage(position: Int?, text: String) = sendMessage(text, false)

    override fun openFile(file: FileData) = openFileAttachment(file)

    override fun downloadFile(file: FileData) = onFileDownloadRequested(file)

    // What the interactor hands back.

    override fun <T> forceReload(): ObservableTransformer<T, T> = ObservableTransformer { it }

    /**
     * Pass-through transformers: the interactor's streams go on unchanged.
     */
    override val loadCampaignTransformer: SingleTransformer<CampaignResponse, CampaignResponse> = SingleTransformer { it }

    override val initializeTransformer: SingleTransformer<UserSession, UserSession> = SingleTransformer { it }

    override fun showSurvey(campaign: CampaignResponse, index: Int) = ErrorLogger.log("OAChat: survey $index of ${campaign.id}")

    override fun bindSurvey(campaign: CampaignResponse) = setSurveyCampaign(campaign)

    /** A chat that ended while its survey was loading shows it now. */
    override fun prepareSurvey(campaign: CampaignResponse) {
        // In any other state nothing is shown here.
        if (chatState == ChatState.SURVEYING) {
            mView.showPostChatSurvey(campaign.survey)
        }
    }

    /** The survey answered ends the chat for good. */
    override fun onSurveySubmitted() {
        // The state is set here and in the controller, the chat identifier stored for this profile
        // is removed, and the client ends the chat with the reason close.
        chatState = ChatState.STOPPED
        controller.setChatState(LiveChatController.ChatStatus.STOPPED)
        profileIdCleanup(profileId)
        chatClient.terminateChat(terminationReason = "close")
        mView.showMessage(languageService.t(R.string.chat__survey_thanks))
    }

    override fun showUser(session: UserSession) = ErrorLogger.log("OAChat: session ${session.initializeResponse}")

    override fun showSessionData(session: ChatSessionData) {
        // Any status other than OPEN ends the chat on screen.
        if (session.status != "OPEN") {
            chatState = ChatState.STOPPED
            mView.onChatEnded()
        }
    }

    override fun showRestoreError() = mView.showError(languageService.t(R.string.error__connection_error))

    override fun showPrimaryService(profile: IProfile, phoneNumber: String?) = onProfileSelected(profile, phoneNumber)

    override fun showChatState(state: Any) = ErrorLogger.log("OAChat: state $state")

    override fun showChatError(error: Throwable) = ErrorLogger.log(error)

    override fun resetView() = mView.showProgress(true)

    override fun showProfile(profile: IProfile) = mInteractor.loadPrimaryService(profile)
}
