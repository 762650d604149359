/*
 * Declares the live chat screen's parts as nested interfaces. The view shows rows, input, options
 * and connection states. The presenter takes the view's user events and the interactor's results
 * and turns them into view calls. The navigation opens images, URIs and links and closes the
 * screen. The interactor starts, restores and observes sessions and loads campaigns and surveys.
 * The last interface records analytics events. The view's default methods are built from its
 * abstract ones, so an implementation gets them by supplying primitives such as indexOfItem,
 * addItem, removeItem, showMessage and the two connection-state calls.
 */
package app.resources

import android.net.Uri
import android.view.View
import android.widget.EditText
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

/**
 * The live chat screen: its view (OAChatFragment), its presenter (LiveChatPresenter2 and the Avaya
 * LiveChatPresenter), its navigation (OAChatRouter), its interactor (ChatSurveyPresenter) and its
 * analytics (OAChatAnalytics).
 */
interface ChatContract {

    interface ChatActivityView : BaseView2<ChatPresenter>, OAChatView {
        fun setViewCallback(callbacks: ChatViewCallbacks)
        fun setSubtitle(sequence: CharSequence)
        /**
         * showNotConnected and showDisconnected take the action to run when the user retries;
         * setRetryAction and showRetry below forward to them, so each pair of names reaches the
         * same display.
         */
        fun showNotConnected(runnable: Runnable?)
        fun showDisconnected(runnable: Runnable?)
        fun updateSendButton(isNetworkConnected: Boolean)
        fun showJumpToLatest(isNetworkConnected: Boolean)
        fun hideProgress()
        fun onConnected()
        fun onChatEnded()
        fun setInputEnabled(isNetworkConnected: Boolean)
        fun showMessage(sequence: CharSequence)
        fun updateOptions(isNetworkConnected: Boolean?)
        fun showOptions(rating: Boolean)
        fun hideOptions()
        fun scrollToBottom()
        fun scrollToPosition(position: Int)
        fun showProgress(show: Boolean)
        fun isInputEnabled(): Boolean
        fun updateItem(item: BaseItem<*>)
        fun notifyItemChangedAt(position: Int)
        fun notifyItemRemovedAt(position: Int)
        fun addItem(consentItem: BaseItem<*>)
        fun removeItem(item: BaseItem<*>)
        fun updateItemState(position: Int, downloadStatus: DownloadStatus)
        fun clearItems()
        fun getItems(): List<BaseItem<*>>
        /**
         * A negative result means the item is not in the list; showTypingItem and hideTypingItem
         * rely on this to add or remove the typing row at most once.
         */
        fun indexOfItem(item: BaseItem<*>): Int
        /**
         * Nullable, so callers must handle a position that holds no item.
         */
        fun getItemAt(position: Int): BaseItem<*>?
        fun focusInputIfPending()
        fun copyToClipboard(text: String)
        fun showPostChatSurvey(survey: SurveyData?)

        /** Offline: the chat offers to connect again. */
        fun setRetryAction(runnable: Runnable?) = showNotConnected(runnable)

        /**
         * Empties the field with id chat_box; when no cached view has that id, or it is not an
         * EditText, the as? cast yields null and nothing happens.
         */
        fun clearInput() {
            (findCachedViewById(R.id.chat_box) as? EditText)?.setText("")
        }

        /**
         * The typing item is added only when indexOfItem reports it absent, so repeated calls
         * while the agent keeps typing never show a second indicator.
         */
        fun showTypingItem(item: BaseItem<*>) {
            if (indexOfItem(item) < 0) addItem(item)
        }

        /**
         * The mirror of showTypingItem: only an item already in the list is removed, so hiding an
         * indicator that is not shown does nothing.
         */
        fun hideTypingItem(item: BaseItem<*>) {
            if (indexOfItem(item) >= 0) removeItem(item)
        }

        fun showRetry(runnable: Runnable?) = showDisconnected(runnable)

        fun showError(message: CharSequence) = showMessage(message)
    }

    /**
     * Receives the view's events (typing, scrolling, sending, attachments, survey answers, message
     * actions) and, through the members below the marker, what the interactor loads.
     */
    interface ChatPresenter : MvpPresenter {
        fun onTextChanged(text: String)
        fun isMessageTooLong(text: String): Boolean
        fun onScrollPositionChanged(lastVisiblePosition: Int)
        fun onUserScroll()
        fun sendMessage(text: CharSequence, isQuickReply: Boolean)
        fun onCameraClicked()
        fun onDocumentClicked()
        fun onGalleryClicked()
        fun onJumpToLatestClicked()
        fun isScrolledUp(): Boolean
        fun areAttachmentsEnabled(): Boolean
        fun isChatFinished(): Boolean
        fun getChatProvider(): String
        fun submitSurvey(selectedOptions: List<String>)
        fun endChat()
        fun getMessageLinks(): List<String>
        fun copyMessage(text: String)
        fun openLink(link: String)
        /**
         * position is nullable, so a retry can carry its text without naming a row.
         */
        fun retryMessage(position: Int?, text: String)
        fun openFile(file: FileData)
        fun downloadFile(file: FileData)

        // What the interactor hands back.
        fun <T> forceReload(): ObservableTransformer<T, T>
        /**
         * Each transformer keeps its element type, so it can wrap a campaign or session load
         * without changing what that load emits.
         */
        val loadCampaignTransformer: SingleTransformer<CampaignResponse, CampaignResponse>
        val initializeTransformer: SingleTransformer<UserSession, UserSession>
        fun showSurvey(campaign: CampaignResponse, index: Int)
        fun bindSurvey(campaign: CampaignResponse)
        fun prepareSurvey(campaign: CampaignResponse)
        fun onSurveySubmitted()
        fun showUser(session: UserSession)
        fun showSessionData(session: ChatSessionData)
        fun showRestoreError()
        fun showPrimaryService(profile: IProfile, phoneNumber: String?)
        fun showChatState(state: Any)
        fun showChatError(error: Throwable)
        fun resetView()
        fun showProfile(profile: IProfile)
    }

    /**
     * Leaving the chat: an image by its path, content by its Uri, a web page by its URL, or
     * closing the screen.
     */
    interface ChatNavigation {
        fun openImage(path: String)
        fun sendUri(uri: Uri)
        fun openUrl(url: String)
        fun close()
    }

    /**
     * Its loadCampaign and submitSurvey take the same arguments as ChatApi.fetchCampaign and
     * ChatApi.submitSurvey, and restoreSession takes the session id that ChatApi.fetchSession
     * looks up.
     */
    interface ChatPresenterView : Interactor<ChatPresenter> {
        fun closeSession()
        fun loadCampaign(chatIdentifier: String, campaignIdentifierValue: String, initializeUrl: String)
        fun submitSurvey(chatToken: String, initializeUrl: String, surveyAnswers: SurveyAnswers)
        fun initializeSession(payload: StartChatPayload)
        fun restoreSession(sessionId: String)
        fun loadPrimaryService(profile: IProfile)
        fun observeChatState()
        fun observeSession()
        fun setupChat()
        fun disconnect()
        fun startTyping()
        fun setInitPayload(payload: InitializePayload)
    }

    /** What the chat reports to analytics. */
    interface ChatActionView {
        /**
         * detail is nullable for events that carry no extra value.
         */
        fun track(event: String, detail: String?)
    }
}
