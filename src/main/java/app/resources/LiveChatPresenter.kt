/*
 * Drives a live-chat screen: it reacts to lifecycle callbacks, turns incoming chat events and
 * acknowledgements from the chat client into list items, subtitles and state changes on the view,
 * and builds the connection payload once a profile is chosen. The lifecycle methods decide whether
 * to reattach to a session the controller still holds or to tear it down, and they cancel the
 * timers and pending work kept in initializeResponse. onPayloadAbstract and onAckPublished share
 * chatState and localMessageCounter with the showUserMessage and showBotMessage helpers, which
 * number each rendered item and insert day headers. Ending a chat always goes through
 * showWaitingForFirstMessage, which either opens the post-chat survey or stops and terminates the
 * session.
 */
package app.resources

import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import androidx.core.content.FileProvider

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatUserData
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.commons.oachat.utils.StorageUtils
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile

import dagger.Lazy

import java.io.File

/**
 * Passes every constructor dependency unchanged to LiveChatPresenter2. Members used below such as
 * mView, mInteractor, controller, chatClient, environment, chatState and initializeResponse are
 * not declared in this class.
 */
class LiveChatPresenter(
    record: ChatContract.ChatActivityView,
    router: ChatContract.ChatNavigation,
    interactor: ChatContract.ChatPresenterView,
    actionView: ChatContract.ChatActionView,
    languageService: LanguageService,
    controllerLazy: Lazy<LiveChatController>,
    connectivityUtil: ConnectivityUtil,
    dateFormatUtil: DateFormatUtil,
    analyticsTracker: AnalyticsTracker,
    appEnvironment: AppEnvironment,
    settings: IHelpAndSupportSettings,
    chatPreferences: ChatPreferences,
    nameFormatter: NameFormatter,
    analyticsTracker2Lazy: Lazy<AnalyticsTracker2>,
    liveChatConfig: LiveChatConfig,
    contextualHelpProvider: ContextualHelpProvider,
    cmsSource: CmsSource,
    avayaChatStoreLazy: Lazy<AvayaChatStore>
) : LiveChatPresenter2(record, router, interactor, actionView, languageService, controllerLazy, connectivityUtil, dateFormatUtil, analyticsTracker, appEnvironment, settings, chatPreferences, nameFormatter, analyticsTracker2Lazy, liveChatConfig, contextualHelpProvider, cmsSource, avayaChatStoreLazy) {

    /**
     * Starts false and is the value isAttachmentUploadToAgentOnly returns.
     */
    private var surveyShownFlag:Boolean = false

    /**
     * A missing live-chat section or missing details makes the safe-call chain yield false, so
     * uploads count as disabled.
     */
    override fun isAttachmentUploadEnabled(): Boolean {
        return environment.liveChat?.avayaChatDetails()?.isAttachmentUploadEnabled ?: false
    }

    override fun isAttachmentUploadToAgentOnly(): Boolean {
        return surveyShownFlag
    }

    /**
     * Reuses the stored id token and sets up the interactor, then decides whether to reattach to a
     * running session or reset.
     */
    override fun onCreate() {
        super.onCreate()
        val s = authPreferences.getIdToken()
        setIdToken(s)
        // When offline, only a retry action is set. No setup or reset runs, so the inherited chat
        // state is left as it was.
        if (!connectivityUtil.isOnline()) {
            mView.setRetryAction(null)
            return
        }
        mInteractor.setupChat()
        mInteractor.init()
        onMessageCounterReset()

        // Reattaches only when the persistent-connection setting is on, the CometD link is up and
        // the controller is not STOPPED. Every other combination falls through to resetChatState.
        if (showSurveyIfEnabled()) {
            if (chatClient.cometDConnected()) {
                if (controller.getChatState() != LiveChatController.ChatStatus.STOPPED) {
                    // A SURVEYING controller is resumed only if its campaign is a CampaignResponse
                    // with a survey. That campaign's id becomes profileId, so a later identifier
                    // store uses it.
                    if (controller.getChatState() == LiveChatController.ChatStatus.SURVEYING) {
                        if (controller.campaign() is CampaignResponse && (controller.campaign() as CampaignResponse).survey != null) {
                            profileId = (controller.campaign() as CampaignResponse).id
                            setSurveyCampaign(controller.campaign() as CampaignResponse)
                            onChatConnected()
                        } else {
                            resetChatState()
                        }
                    } else {
                        // Any other live controller state reattaches directly, setting the survey
                        // campaign only when the campaign has the right type.
                        if (controller.campaign() is CampaignResponse) setSurveyCampaign(controller.campaign() as CampaignResponse)
                        onChatConnected()
                    }
                } else {
                    resetChatState()
                }
            } else {
                resetChatState()
            }
        } else {
            resetChatState()
        }
    }

    /**
     * Cancels the timer only if it has not finished, clears all three timers, then disconnects
     * through the interactor. setChatStateAbstract opens with the same cancel-and-clear steps.
     */
    private fun resetChatState() {
        if (initializeResponse.timer() != null) {
            if (!initializeResponse.timer()!!.isDone) {
                initializeResponse.timer()?.cancel()
            }
        }
        initializeResponse.setTimers(null,null,null)
        mInteractor.disconnect()
    }

    /**
     * Guarded because onCreate, onResume and the personEntered event can all reach it. Without the
     * guard, pending items would be added again and the counter inflated.
     */
    private fun onChatConnected() {
        if (chatState==ChatState.CHAT_CONNECTED) {
            return
        }
        // The counter restarts at 0 and rises by one per replayed item, so three pending items
        // leave it at 3.
        setMessageCounter(0)
        trackChatOpened("clientConnectedGetQueueMessages")
        mView.clearInput()
        chatState = ChatState.CHAT_CONNECTED

        if (pendingItems() != null && pendingItems()?.isNotEmpty() == true) {
            for (item in pendingItems()!!) {
                mView.addItem(item)
                setMessageCounter(localMessageCounter + 1)
            }
        }

        mView.setSubtitle(languageService.t(R.string.header__subtitle_in_live_chat))
        mInteractor.startTyping()
    }

    override fun onResume() {
        super.onResume()

        // Only an active chat is restored. A finished pending task is resumed first, then the
        // connected UI is rebuilt through onChatConnected.
        if (ChatStateHelper.isChatActive(chatState)) {
            if (initializeResponse.pending()?.isDone==true) {
                initializeResponse.resume()
            }
            onChatConnected()
        }
    }

    public override fun onPause() {
        super.onPause()
        initializeResponse.pending()?.cancel()
    }

    public override fun onStop() {
        super.onStop()
        trackChatExit()
        trackChatOpened("Avaya onStop")
        // ROUTING, SURVEYING and STOPPED keep their value so those flows are not turned into a
        // paused chat. Any other state becomes CHAT_PAUSED.
        if (chatState != ChatState.ROUTING && chatState != ChatState.SURVEYING && chatState != ChatState.STOPPED) {
            chatState = ChatState.CHAT_PAUSED
        }
    }

    public override fun onDestroy() {
        setConnecting(false)
        setLiveChatOpen(false)
        // Without a persistent connection the chat is disconnected and the controller stopped.
        // Otherwise the session stays up for a later onCreate to reattach. Timers, pending work
        // and the controller registration are released in both cases, before the superclass runs.
        if (!showSurveyIfEnabled()) {
            chatClient.disconnectChat(true)
            controller.stop()
        }
        initializeResponse.timer()?.cancel()
        controller.unregister()
        initializeResponse.pending()?.cancel()
        initializeResponse.clear()
        super.onDestroy()
    }

    /**
     * Returns the keepCometDConnectionPersistent setting, whatever the method name says. It falls
     * back to false when configuration is missing.
     */
    private fun showSurveyIfEnabled(): Boolean {
        return environment.liveChat?.avayaChatDetails()?.keepCometDConnectionPersistent() ?: false
    }

    /**
     * Dispatches chat events by event name. Objects of other types and an IDLE state are ignored.
     * The message text is stored on the controller before a null event name returns.
     */
    override fun onPayloadAbstract(obj: Any?) {
        if (obj is AvayaMessage) {
            if (chatState== ChatState.IDLE) {
                return
            }
            val avayaMessage = obj as AvayaMessage
            controller.setLastMessage(avayaMessage.chatMessage.message)
            when (avayaMessage.event ?: return) {
                "typingstatus" -> {
                    if (MessageFactory.isTypingStart(avayaMessage)) {
                        (mView as ChatContract.ChatActivityView).showTypingItem(typingItem())
                    }
                    if (MessageFactory.isTypingEnd(avayaMessage)) {
                        (mView as ChatContract.ChatActivityView).hideTypingItem(typingItem())
                    }
                }
                "callInitiated", "callConnected", "personLeft", "personEntered" -> {
                    // personEntered also marks the chat connected. All four call events update the
                    // call id and count one item before being shown as user messages.
                    if (avayaMessage.event == "personEntered") {
                        onChatConnectedHelper()
                    }
                    setCallId(avayaMessage.callId)
                    setMessageCounter(localMessageCounter + 1)
                    showUserMessage(avayaMessage.chatMessage)
                }
                "chatReceived", "urlReceived" -> {
                    // The first live message before history is loaded gets a day header, resets
                    // the history counter and flags the chat as connecting.
                    if (!isHistoryLoaded) {
                        val ske = createDayTimestamp(avayaMessage.chatMessage.dateTimeStamp.toLong())
                        if (ske != null) {
                            (mView as ChatContract.ChatActivityView).addItem(ske)
                        }
                        resetHistoryCounter()
                        setConnecting(true)
                    }
                    setMessageCounter(localMessageCounter + 1)
                    // System messages without a URL render as user-side items. Everything else,
                    // including system messages that carry a URL, goes through showBotMessage.
                    if (avayaMessage.chatMessage.userType == "system" && avayaMessage.chatMessage.url.isNullOrEmpty()) {
                        showUserMessage(avayaMessage.chatMessage)
                    } else {
                        showBotMessage(avayaMessage.chatMessage)
                    }
                }
                "callReentered" -> {
                    setCallId(avayaMessage.callId)

                    if(!isHistoryLoaded){
                        resetHistoryCounter()
                        setConnecting(true)
                    }
                    // Show the history ordered by timestamp
                    val sortedMessages = avayaMessage.chatMessageList?.sortedWith(Comparator{
                        // Timestamps are strings parsed with toLong, so a non-numeric value throws
                        // NumberFormatException while sorting.
                        arg0: ChatUserData, arg1:ChatUserData -> arg0.dateTimeStamp.toLong().compareTo(arg1.dateTimeStamp.toLong()) })
                    sortedMessages?.forEach { chatUserData ->
                        setMessageCounter(localMessageCounter + 1)
                        // The counter is bumped before this check. An entry with a null userType,
                        // or an unknown type, is therefore counted but not shown.
                        when (chatUserData.userType ?: return@forEach) {
                            "caller","agent" -> showBotMessage(chatUserData)
                            "system" ->
                                if (chatUserData.url.isNullOrEmpty()){
                                    showUserMessage(chatUserData)
                                }
                                else {
                                    showBotMessage(chatUserData)
                                }
                        }
                    }
                }
                "callDisconnected" -> {
                    // The disconnect notice is always shown. The end-of-chat flow runs only if the
                    // chat has not already been stopped or moved to the survey.
                    setMessageCounter(localMessageCounter + 1)
                    showUserMessage(avayaMessage.chatMessage)
                    if (chatState == ChatState.STOPPED || chatState == ChatState.SURVEYING) {
                        return
                    }
                    showWaitingForFirstMessage()
                    return
                }
                else -> return
            }
        }
    }

    override fun onAckPublished(ack: IAck) {
        ErrorLogger.log("OAChat:Ack publish received with  $ack")
        // A failed ack while offline shows "not connected". Any ack whose command is not "close"
        // (case-insensitive) sets the in-chat subtitle, even a failed one while online.
        if (!ack.status && !connectivityUtil.isOnline()) {
            mView.setSubtitle(languageService.t(R.string.header__subtitle_not_connected))
        } else if (ack.command == null || !ack.command!!.equals("close", ignoreCase = true)) {
            mView.setSubtitle(languageService.t(R.string.header__subtitle_in_live_chat))
        }

        // A null command returns here, after the subtitle has already been updated.
        when (ack.command ?: return) {
            "calldisconnect" -> {
                // Only a successful calldisconnect ends the chat, and only if it has not ended
                // already.
                if (!ack.status) {
                    return
                }
                if (chatState == ChatState.STOPPED || chatState == ChatState.SURVEYING) {
                    return
                }
                showWaitingForFirstMessage()
            }
            "open" -> {
                // A successful open marks the controller STARTED and stores the client's chat
                // identifier under the current profileId, which is set in onProfileSelected or
                // onCreate.
                if (ack.status) {
                    controller.setChatState(LiveChatController.ChatStatus.STARTED)
                    mView.setSubtitle(languageService.t(R.string.header__subtitle_in_live_chat))
                    val chatIdentifier = chatClient.chatIdentifier()
                    ErrorLogger.debug("OAChat:Stored chat identifier $chatIdentifier")
                    storeChatIdentifier(profileId, chatIdentifier)
                    return
                }
                when {
                    // A failed open shows a retry built from pendingSurveyOpen() when online, or a
                    // connection error when offline. Both leave the subtitle at "not connected".
                    connectivityUtil.isOnline() -> mView.showRetry(pendingSurveyOpen())
                    else -> mView.showError(languageService.t(R.string.error__connection_error))
                }
                mView.setSubtitle(languageService.t(R.string.header__subtitle_not_connected))
            }
            "close" -> return
            "chatsend" -> {
                // Sends without info are dropped. Successful ones are tracked as delivered, and
                // every send with info reaches onPublishAck.
                if (ack.info == null) {
                    return
                }
                if (ack.status) {
                    trackMessageDelivered()
                }
                onPublishAck(ack)
            }
            else -> return
        }
    }

    /**
     * The newState argument is not read. The method clears timers, moves to RESTARTING and
     * disconnects through the interactor when surveying, or through the chat client otherwise.
     */
    override fun setChatStateAbstract(newState: ChatState) {
        if (initializeResponse.timer() != null) {
            if (!initializeResponse.timer()!!.isDone) {
                initializeResponse.timer()?.cancel()
            }
        }
        initializeResponse.setTimers(null, null, null)

        // The current state is read before being overwritten, which is why both branches assign
        // RESTARTING separately.
        if (chatState == ChatState.SURVEYING) {
            chatState = ChatState.RESTARTING
            mInteractor.disconnect()
        } else {
            chatState = ChatState.RESTARTING
            chatClient.disconnectChat()
        }
    }

    /**
     * Builds the user identity and the init payload for the chosen profile, then stores the
     * profile and number pair as pending work.
     */
    override fun onProfileSelected(selectedProfile: IProfile, phoneNumber: String?) {
        var phoneNumber = phoneNumber
        profileId = selectedProfile.id
        // The number is reformatted only for the "pl" language. UserInfo gets a copy with spaces
        // removed, for example "600 100 200" becomes "600100200". The pending pair keeps the
        // unstripped number.
        if (preferences.getLanguage() == "pl") {
            phoneNumber = phoneNumberTool.format(phoneNumber)
        }
        val strippedNumber = phoneNumber?.replace(" ", "")
        val firstName = selectedProfile.firstName
        val lastName = selectedProfile.lastName
        val defaultPlaceholder: String? = environment.liveChat?.avayaChatDetails()?.defaultDisplayName()

        val spannedPlaceholder = buildDisplayName(firstName, lastName, defaultPlaceholder, null, null)
        onUserReady(UserInfo(selectedProfile.id, strippedNumber, selectedProfile.firstName, selectedProfile.lastName, spannedPlaceholder, selectedProfile.email))
        val chatId = getChatIdentifier(selectedProfile.id)
        ErrorLogger.debug("OAChat: onProfileAndPrimaryServiceReceived: Chat Identifier $chatId")
        val mapPayload = MessageFactory.createPayload(connectionPayload())
        // Both API URLs are required. Missing configuration throws NullPointerException before the
        // pending pair is stored.
        mInteractor.setInitPayload(MessageFactory.createInit(connectionPayload(), environment.liveChat?.avayaChatDetails()?.mtChatApiUrl() ?: throw NullPointerException(),
                environment.liveChat?.avayaChatDetails()?.apiUrl() ?: throw NullPointerException(), mapPayload, chatId))
        initializeResponse.setPending(Pair(selectedProfile, phoneNumber))
    }

    override fun openFileAttachment(file: FileItem) {
        // A null payload does nothing. Images open by their text and never fall through to
        // sharing, so an image with null text does nothing either.
        val payload = file.payload ?: return
        if (file.type == FileType.IMAGE) {
            if (file.text != null) {
                mRouter.openImage(file.text ?: return)
            }
            return
        }
        if (payload is Uri) {
            mRouter.sendUri(payload)
        }
        // File payloads are turned into a content Uri through the "<package>.fileprovider"
        // authority before being sent.
        if (payload is File) {
            mRouter.sendUri(FileProvider.getUriForFile(mView.viewContext,
                    mView.viewContext.applicationContext.packageName + ".fileprovider", payload))
        }
    }

    override fun onAckSubscribed(ack: IAck) {
        ErrorLogger.log("OAChat:Ack subscription received with  $ack")
        // A failed subscription only sets a retry action, and only when offline. A successful one
        // during RESTARTING completes the restart by disconnecting the interactor.
        if (!ack.status) {
            if (!connectivityUtil.isOnline()) {
                mView.setRetryAction(null)
            }
        } else if (chatState == ChatState.RESTARTING) {
            mInteractor.disconnect()
        }
    }

    private fun showUserMessage(userData: ChatUserData) {
        // A hidden message undoes the caller's increment. For example, a counter at 5 is bumped to
        // 6 by the caller and set back to 5 here, so numbering has no gaps.
        if (isSystemMessage(userData)) {
            setMessageCounter(localMessageCounter - 1)
            return
        }
        // When a day header is inserted, the counter advances once more, so the message is
        // numbered after it.
        val ske = createDayTimestamp(userData.dateTimeStamp.toLong())
        if (ske != null) {
            setMessageCounter(localMessageCounter + 1)
            (mView as ChatContract.ChatActivityView).addItem(ske)
        }
        mView.addItem(ChatMessageItem(MessageFactory.createUserMessage(userData, localMessageCounter)))
    }

    private fun showBotMessage(userData: ChatUserData) {
        if (isSystemMessage(userData)) {
            setMessageCounter(localMessageCounter - 1)
            return
        }
        // Bot messages replace the previous bot item and appear as structured items without a day
        // header.
        if (userData.isBot == true) {
            ErrorLogger.warn("OAChat: Hiding bot option on: " + userData.message)
            hidePreviousBotMessage()
            mView.addItem(StructuredMessageItem(MessageFactory.createStructured(userData, localMessageCounter)))
            return
        }
        val ske = createDayTimestamp(userData.dateTimeStamp.toLong())
        if (ske != null) {
            (this.mView as ChatContract.ChatActivityView).addItem(ske)
            setMessageCounter(localMessageCounter + 1)
        }
        val button = buildMessageSpan(userData)
        val ConversationItem = MessageFactory.createConversation(userData, localMessageCounter, button)
        // Client-side conversation items are either file placeholders containing "%serverName%" or
        // URL messages. Other participants hide the typing indicator and are shown as plain
        // conversation items.
        if (ConversationItem.participant == ParticipantType.CLIENT) {

            if (ConversationItem.text != null) {
                if (ConversationItem.text!!.contains("%serverName%")) {

                    var value: String = ConversationItem.text?:throw NullPointerException()
                    // The file name is the text from index 21 onward. A text shorter than 21
                    // characters throws StringIndexOutOfBoundsException.
                    var randomFilename: String = value.substring(21)

                    val file = StorageUtils.findFile(mView.viewContext, randomFilename
                    )
                    val FileItem = MessageFactory.createFileItem(ConversationItem, file, localMessageCounter, randomFilename)

                    // The identifier is recorded on the controller only when both text and number
                    // are present. The number is converted with toInt.
                    if(FileItem.text!=null && FileItem.number!=null) {
                        controller.setIdentifier(FileItem.text!!, FileItem.number!!.toInt())
                    }

                    if (FileItem.participant == ParticipantType.CLIENT) {
                        openFileItem(FileItem)
                    } else {
                        mView.addItem(FileMessageItem(FileItem))
                    }
                    // Items whose timestamp is at or below historyLimit() also request a download,
                    // whichever branch displayed them.
                    if (FileItem.timestamp <= historyLimit()) {
                        onFileDownloadRequested(FileItem)
                    }
                    return
                }
            }
            openUrlMessage(ConversationItem)
        } else {
            (this.mView as ChatContract.ChatActivityView).hideTypingItem(typingItem())
            mView.addItem(ConversationMessageItem(ConversationItem))
        }
    }

    /**
     * Replaces every URLSpan with an UrlClickSpan over the same range, so taps go through the
     * router instead of the default URLSpan handling. A null spannedString gives null.
     */
    private fun buildMessageSpan(userData: ChatUserData): SpannableString? {

        return if (null == userData.spannedString) {
            null
        } else {
            val sb = SpannableStringBuilder(userData.spannedString)
            val urls = sb.getSpans(0, sb.length, URLSpan::class.java)
            urls?.forEach { span ->
                val start = sb.getSpanStart(span)
                val end = sb.getSpanEnd(span)
                val clickable = UrlClickSpan(span)
                sb.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.removeSpan(span)
            }
            SpannableString.valueOf(sb)
        }

    }

    /**
     * Empty messages are shown. "#"-prefixed system messages and the configured escalate question
     * are hidden. Otherwise a message is hidden only if it starts with "%technical%", lacks
     * "buttons" and is not from a system user. For example, "%technical% ping" from an agent is
     * hidden, while "%technical% buttons" is shown.
     */
    private fun isSystemMessage(userData: ChatUserData): Boolean {
        val message = userData.message

        // When no escalate question is configured, this literal fallback text is compared instead.
        val escalateQuestion = environment.liveChat?.avayaChatDetails()?.escalateQuestion()?:"No escalate question"

        if (message.isNullOrEmpty()) return false
        if (message.startsWith("#")
                && userData.userType == "system") {
            return true
        } else if (message == escalateQuestion) {
            return true
        } else if (!message.startsWith("%technical%")
                || message.contains("buttons")
                || userData.userType == "system") {
            return false
        }

        return true
    }

    /**
     * Clears pending items, stops the connecting state, disables input and shows the "chat ended"
     * subtitle before choosing between the survey and termination.
     */
    private fun showWaitingForFirstMessage() {
        pendingItems().clear()
        setConnecting(false)
        // STOPPED is set first, so the guards in onPayloadAbstract and onAckPublished skip a
        // repeated end even when the survey branch then switches to SURVEYING.
        chatState = ChatState.STOPPED
        mView.onChatEnded()
        mView.setInputEnabled(false)
        mView.setSubtitle(languageService.t(R.string.header__subtitle_chat_ended))

        // Show the post-chat survey if enabled, otherwise end the chat
        if (environment.liveChat?.avayaChatDetails()?.enablePostChatSurvey() == true) {
            chatState = ChatState.SURVEYING
            controller.setChatState(LiveChatController.ChatStatus.SURVEYING)
            mView.showPostChatSurvey(surveyIndex())
        } else {
            // Profile cleanup uses the current profileId before the controller is stopped and the
            // chat terminated with reason "close".
            profileIdCleanup(profileId)
            controller.setChatState(LiveChatController.ChatStatus.STOPPED)
            chatClient.terminateChat(terminationReason = "close")
        }
    }

    companion object {

        /**
         * Gives the inner click span access to the presenter's router.
         */
        private fun getRouter(presenter:LiveChatPresenter): app.resources.ChatContract.ChatNavigation {
            return presenter.mRouter
        }
    }

    inner class UrlClickSpan(private val span: URLSpan) : ClickableSpan() {
        override fun onClick(widget: View) {
            val url = span.url
            if (!url.startsWith("http", ignoreCase = true)) {
                getRouter(this@LiveChatPresenter).openUrl("http://" + span.url)
            } else {
                getRouter(this@LiveChatPresenter).openUrl(span.url)
            }
        }
    }

}
