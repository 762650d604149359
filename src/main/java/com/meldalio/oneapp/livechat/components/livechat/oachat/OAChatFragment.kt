/*
 * Runs the live chat screen. It builds one of two presenters from injected dependencies and wires
 * the message list, text box, send button and attachment buttons to it. The presenter then drives
 * the screen back through the view methods here: items, input state, subtitle, alerts and the
 * post-chat survey. The adapter owns the list of chat items, and the nested adapter picks an item
 * view per layout id and attaches listeners that call back into the presenter. onViewCreated reads
 * mPresenter, so the presenter must already be set; most view methods dereference the view with
 * !!, so they may only run while it exists.
 */
package com.meldalio.oneapp.livechat.components.livechat.oachat

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent
import com.meldalio.oneapp.core.data.entity.LinkMeta
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.livechat.components.livechat.oachat.element.PostChatSurveyDialog
import com.meldalio.oneapp.livechatinterface.oachat.ICopyMessageListener
import com.meldalio.oneapp.livechatinterface.oachat.ICtaClickListener
import com.meldalio.oneapp.livechatinterface.oachat.IRetryListener
import com.meldalio.oneapp.livechatinterface.oachat.ISurveyDialogActions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import app.resources.AgentMessageView
import app.resources.AlertDialogHelper
import app.resources.AlertDisplay
import app.resources.AlertManager
import app.resources.BaseMvpFragment
import app.resources.BotMessageView
import app.resources.BottomSheetFactory
import app.resources.ChatContract
import app.resources.ChatConversationAdapter
import app.resources.ChatItemDecoration
import app.resources.ChatViewCallbacks
import app.resources.ComponentContainer
import app.resources.BaseItem
import app.resources.ItemListAdapter
import app.resources.ConversationItem
import app.resources.CoreDataManager
import app.resources.CoreR
import app.resources.DateHeaderView
import app.resources.DownloadStatus
import app.resources.FileCtaView
import app.resources.FileData
import app.resources.FileMessageView
import app.resources.BaseItemAdapter
import app.resources.KeyboardUtils
import app.resources.LinkPreviewView
import app.resources.LiveChatBuilder
import app.resources.LiveChatPresenter
import app.resources.LiveChatPresenter2
import app.resources.ChatSurveyPresenter
import app.resources.LiveChatComponent
import app.resources.OAChatAnalytics
import app.resources.OAChatManager
import app.resources.OAChatRouter
import app.resources.OAChatView
import app.resources.OptionClickListener
import app.resources.PermissionRequester
import app.resources.PlaceholderView
import app.resources.QuickReplyView
import app.resources.R
import app.resources.RatingAppDialog
import app.resources.SurveyData
import app.resources.TextViewUtils
import app.resources.TypingIndicatorView

/**
 * Serves as both the chat activity view and the OA chat view, so the one instance handed to the
 * presenter answers both sets of calls.
 */
class OAChatFragment : BaseMvpFragment<ChatContract.ChatPresenter>(), ChatContract.ChatActivityView, OAChatView {
    /**
     * Created in onViewCreated. Until then the adapter-backed methods fall back: updates do
     * nothing, getItems is empty, indexOfItem gives -1, getItemAt gives null and scrollToBottom
     * targets 0.
     */
    private var adapter: ItemListAdapter? = null
    @Inject
    lateinit var mLiveChatBuilder: LiveChatBuilder
    @Inject
    lateinit var mAlertManager: AlertManager
    @Inject
    lateinit var mOAChatManager: OAChatManager
    @Inject
    lateinit var mCoreDataManager: CoreDataManager
    /**
     * Non-null only between onResume and onPause; a new helper is built around alert_container on
     * every resume.
     */
    private var alertView: AlertDisplay? = null
    /**
     * End-chat confirmation, rebuilt by showEndChatDialog each time the end-chat callback fires
     * and dismissed in onStop if still showing.
     */
    private var dialog: RatingAppDialog? = null
    /**
     * Post-chat survey dialog, created only after the survey view emits true on its subject;
     * submitting the survey dismisses it.
     */
    private var surveyDialog: RatingAppDialog? = null
    /**
     * Last value seen from openCallbackEmitter; focusInputIfPending focuses the chat box and shows
     * the keyboard only while it is true.
     */
    private var inputFocusPending = false
    /**
     * Assigned on each showPostChatSurvey call and also added to mCompositeDisposable; as a
     * lateinit field it is unset until the first survey arrives.
     */
    lateinit var mSurveyDisposable: Disposable
    /**
     * Subscription to openCallbackEmitter created in onViewCreated; disposed in onDestroyView and
     * again in onDestroy if still live.
     */
    private var surveySubscription: Disposable? = null
    /**
     * Lazily created map from view id to found view for findCachedViewById; cleared in
     * onDestroyView and clearViewCache so it does not keep views of a destroyed layout.
     */
    private var viewCache: HashMap<Int, View?>? = null
    @JvmField
    var callbacks: ChatViewCallbacks? = null

    /**
     * Picks the presenter by comparing the configured live chat type with the AVAYA type, ignoring
     * case. A match builds LiveChatPresenter, and any other type builds LiveChatPresenter2; for
     * example, a config value differing only in letter case still selects LiveChatPresenter. Both
     * receive identical arguments: a fresh router, survey presenter and analytics object, plus one
     * PermissionRequester bound to the activity, which requireActivity throws for if the fragment
     * is not attached.
     */
    override fun initPresenter() {
        (ComponentContainer.get() as LiveChatComponent).install(this)
        val builder = mLiveChatBuilder
        val chatView: ChatContract.ChatActivityView = this
        val permissions = PermissionRequester(requireActivity())
        if (builder.mAppConfig.getLiveChatType().equals(BottomSheetFactory.ChatType.AVAYA.type, ignoreCase = true)) {
            chatView.setPresenter(LiveChatPresenter(chatView,
                OAChatRouter(chatView.getViewContext(), builder),
                ChatSurveyPresenter(builder.mUserRepository, builder.mHttpClient, builder.mServiceModelStream, builder.mChatRepository),
                OAChatAnalytics(),
                builder.mLanguageService,
                builder.mUserRepository,
                permissions,
                builder.mAppNavigator,
                builder.mAnalyticsManager,
                builder.mAppConfig,
                builder.mHelpAndSupportSettingsProvider.getHelpAndSupportSettings(),
                builder.mDateFormatter,
                builder.mFileManager,
                builder.mLazyProfileManager,
                builder.mMessageMapper,
                builder.mCoreSettings,
                builder.mImageLoader,
                builder.mLazyNotificationManager))
            // Returning here keeps the second presenter from being built and set over the first.
            return
        }
        chatView.setPresenter(LiveChatPresenter2(chatView,
            OAChatRouter(chatView.getViewContext(), builder),
            ChatSurveyPresenter(builder.mUserRepository, builder.mHttpClient, builder.mServiceModelStream, builder.mChatRepository),
            OAChatAnalytics(),
            builder.mLanguageService,
            builder.mUserRepository,
            permissions,
            builder.mAppNavigator,
            builder.mAnalyticsManager,
            builder.mAppConfig,
            builder.mHelpAndSupportSettingsProvider.getHelpAndSupportSettings(),
            builder.mDateFormatter,
            builder.mFileManager,
            builder.mLazyProfileManager,
            builder.mMessageMapper,
            builder.mCoreSettings,
            builder.mImageLoader,
            builder.mLazyNotificationManager))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_oa_chat, container, false)

    /**
     * Wires every control to the presenter and ends by disabling input until hideProgress enables
     * it. The chat box, list and icons are looked up by id on each use rather than kept in fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each end-chat request builds a fresh confirmation dialog and shows it; its positive
        // button calls the presenter's endChat.
        callbacks?.setOnEndChatListener(Runnable {
            showEndChatDialog()
            dialog?.show()
        })
        // End chat stays disabled until hideProgress turns it on, and onChatEnded turns it off
        // again.
        callbacks?.setEndChatEnabled(false)
        val toolbar = view.findViewById<AppFullBottomSheetToolbar>(R.id.toolbar_bottom_sheet)
        // The toolbar is shown only when the argument is present and true; a missing arguments
        // bundle or key hides it.
        toolbar.visibility = if (arguments?.getBoolean("OAChatContract.Args.showToolbar", false) == true) View.VISIBLE else View.GONE
        // The presenter goes into the nested adapter so item views can call back into it;
        // mPresenter must already be set at this point.
        adapter = ChatConversationAdapter(MessageListAdapter(getViewContext(), mPresenter))
        // Spacing comes from three dimension resources: one between messages, one between groups
        // and one around the list.
        view.findViewById<RecyclerView>(R.id.chat_view).addItemDecoration(
            ChatItemDecoration(
                getViewContext().resources.getDimensionPixelSize(R.dimen.chat_message_spacing),
                getViewContext().resources.getDimensionPixelSize(R.dimen.chat_group_spacing),
                getViewContext().resources.getDimensionPixelSize(R.dimen.chat_list_padding)))
        // Kept in a local so the scroll listener below can ask it for the last visible position.
        val layoutManager = LinearLayoutManager(getViewContext())
        view.findViewById<RecyclerView>(R.id.chat_view).layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.chat_view).adapter = adapter
        view.findViewById<EditText>(R.id.chat_box).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Each edit goes to the presenter first. The long-text warning is then shown only
            // while the presenter reports the box text as too long, so shortening or clearing the
            // text hides it again.
            override fun afterTextChanged(editable: Editable?) {
                mPresenter.onTextChanged(editable.toString())
                view.findViewById<LinearLayout>(R.id.lin_long_text_error).visibility = if (mPresenter.isMessageTooLong(view.findViewById<EditText>(R.id.chat_box).getText().toString())) View.VISIBLE else View.GONE
            }
        })
        view.findViewById<RecyclerView>(R.id.chat_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports the last visible index on every scroll step; LinearLayoutManager gives
                // -1 when no item is visible.
                mPresenter.onScrollPositionChanged(layoutManager.findLastVisibleItemPosition())
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag counts, so settling and programmatic scrolls never call
                // onUserScroll.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mPresenter.onUserScroll()
                }
            }
        })
        // The text is handed to the presenter with false as the second argument; quick replies
        // pass true. The box is cleared only afterwards, and setText("") also fires
        // afterTextChanged, so the presenter then sees empty text.
        view.findViewById<ImageView>(R.id.img_send).setOnClickListener {
            view.findViewById<EditText>(R.id.chat_box).requestFocus()
            (view.findViewById<View>(R.id.lin_long_text_error) as LinearLayout).visibility = View.GONE
            mPresenter.sendMessage(view.findViewById<EditText>(R.id.chat_box).getText(), false)
            view.findViewById<EditText>(R.id.chat_box).setText("")
        }
        view.findViewById<ImageView>(R.id.img_camera).setOnClickListener { mPresenter.onCameraClicked() }
        view.findViewById<ImageView>(R.id.img_document).setOnClickListener { mPresenter.onDocumentClicked() }
        view.findViewById<ImageView>(R.id.img_gallery).setOnClickListener { mPresenter.onGalleryClicked() }
        // Reveals the camera, gallery and document icons and hides the expand icon itself; a true
        // emission from openCallbackEmitter below collapses them again.
        view.findViewById<ImageView>(R.id.img_expand).setOnClickListener {
            view.findViewById<EditText>(R.id.chat_box).requestFocus()
            view.findViewById<ImageView>(R.id.img_camera).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.img_gallery).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.img_expand).visibility = View.GONE
            (view.findViewById<View>(R.id.img_document) as ImageView).visibility = View.VISIBLE
        }
        // stopScroll cancels any fling in progress so it cannot carry the list away from the
        // bottom after the jump.
        view.findViewById<TextView>(R.id.txt_jump_to_latest).setOnClickListener {
            view.findViewById<RecyclerView>(R.id.chat_view).stopScroll()
            scrollToBottom()
            mPresenter.onJumpToLatestClicked()
        }
        // doOnNext runs before the subscriber, so inputFocusPending already holds the new value by
        // the time focusInputIfPending reads it. A true emission collapses the attachment row
        // behind the expand icon, and a null emission counts as false. This subscription is
        // disposed in onDestroyView.
        surveySubscription = mCoreDataManager.openCallbackEmitter.doOnNext {
            inputFocusPending = it
        }.subscribe {
            val isExpanded = it ?: false
            view.findViewById<View>(R.id.img_camera).visibility = if (isExpanded) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.img_gallery).visibility = if (isExpanded) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.img_expand).visibility = if (isExpanded) View.VISIBLE else View.GONE
            (view.findViewById<View>(R.id.img_document) as ImageView).visibility = if (isExpanded) View.GONE else View.VISIBLE
            // Keeps the newest message in view after the row changes, unless the presenter reports
            // the user as scrolled up.
            if (!mPresenter!!.isScrolledUp()) {
                scrollToBottom()
            }
        }
        // The attachment row starts hidden if any of three holds: attachments are off, the chat is
        // finished, or the provider equals the AVAYA type. Otherwise it is visible.
        view.findViewById<ConstraintLayout>(R.id.options).visibility = if (!mPresenter.areAttachmentsEnabled() || mPresenter.isChatFinished()
                || mPresenter.getChatProvider() == BottomSheetFactory.ChatType.AVAYA.type) View.GONE else View.VISIBLE
        // Input starts disabled. This also runs updateSendButton with false, so the send icon
        // starts dimmed at 0.5 alpha with the disabled tint.
        setInputEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // getView()!! relies on the view existing, which holds between onViewCreated and
        // onDestroyView.
        alertView = AlertDialogHelper(getView()!!.findViewById(R.id.alert_container))
        mAlertManager.attachAlertView(alertView)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the attach in onResume; alertView is nulled so the next resume builds a new
        // helper.
        mAlertManager.detachAlertView(alertView)
        alertView = null
    }

    override fun onStart() {
        super.onStart()
        mOAChatManager.setChatVisible(true)
        mOAChatManager.setChatForeground(true)
    }

    override fun onStop() {
        super.onStop()
        mOAChatManager.setChatVisible(false)
        mOAChatManager.setChatForeground(false)
        // A confirmation still open when the fragment stops is closed here.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    override fun setViewCallback(callbacks: ChatViewCallbacks) {
        this.callbacks = callbacks
    }

    /**
     * Always forwards to the host callbacks. The in-fragment toolbar title is updated only when
     * that toolbar is visible, which happens only when the showToolbar argument was true.
     */
    override fun setSubtitle(sequence: CharSequence) {
        callbacks?.updateSubtitle(sequence)
        val toolbar = getView()!!.findViewById<AppFullBottomSheetToolbar>(R.id.toolbar_bottom_sheet)
        if (toolbar.visibility == View.VISIBLE) {
            val subtitleView = toolbar.findCachedChildView(CoreR.id.toolbar_title) as SingleLineTextView
            TextViewUtils.setText(subtitleView, sequence)
            toolbar.requestLayout()
        }
    }

    /**
     * With a runnable, an action alert offers the cancel label alongside that action. Without one,
     * only a plain alert with no action is shown.
     */
    override fun showNotConnected(runnable: Runnable?) {
        val subtitle = mLanguageService.t(R.string.chat__subtitle_not_connected)
        setSubtitle(subtitle)
        if (runnable != null) {
            mAlertManager.showActionAlert(mLanguageService.t(R.string.chat_connection_link), -1, mLanguageService.t(R.string.common_cancel), runnable)
        } else {
            mAlertManager.showAlert(mLanguageService.t(R.string.chat_connection_link), 4000)
        }
    }

    /**
     * Unlike showNotConnected, this always shows the action alert, passing the runnable along even
     * when it is null.
     */
    override fun showDisconnected(runnable: Runnable?) {
        val subtitle = mLanguageService.t(R.string.chat__subtitle_chat_disconnected)
        setSubtitle(subtitle)
        mAlertManager.showActionAlert(mLanguageService.t(R.string.chat_connection_link), -1, mLanguageService.t(R.string.common_cancel), runnable)
    }

    /**
     * Send is enabled only when connected, the trimmed text is non-empty and the text is not too
     * long. For example, "  " trims to length 0, so send stays at 0.5 alpha with the disabled
     * tint. Alpha, enabled state and colour filter are set from the same flag, so they agree.
     */
    override fun updateSendButton(isNetworkConnected: Boolean) {
        val input = view!!.findViewById<EditText>(R.id.chat_box)
        val shouldEnableInput = isNetworkConnected && input.text.toString().trim().length > 0 && !mPresenter.isMessageTooLong(input.text.toString())
        val sendButton = view!!.findViewById<ImageView>(R.id.img_send)
        sendButton.alpha = if (shouldEnableInput) 1f else 0.5f
        sendButton.setEnabled(shouldEnableInput)
        view!!.findViewById<ImageView>(R.id.img_send).setColorFilter(ContextCompat.getColor(requireContext(), if (shouldEnableInput) R.color.chat_send_enabled else R.color.chat_send_disabled), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * The flag passed in directly decides whether the jump-to-latest label is visible.
     */
    override fun showJumpToLatest(isNetworkConnected: Boolean) {
        view!!.findViewById<TextView>(R.id.txt_jump_to_latest).visibility = if (isNetworkConnected) View.VISIBLE else View.GONE
    }

    /**
     * Ends the loading state. Besides hiding the spinner it enables input and the end-chat action,
     * undoing the disabled state set at the end of onViewCreated.
     */
    override fun hideProgress() {
        view!!.findViewById<AppProgressBar>(R.id.progress_view).visibility = View.GONE
        setInputEnabled(true)
        callbacks?.setEndChatEnabled(true)
    }

    /**
     * Hides the spinner and enables only the text box; the send button, attachment icons and
     * end-chat action keep their current state.
     */
    override fun onConnected() {
        view!!.findViewById<AppProgressBar>(R.id.progress_view).visibility = View.GONE
        val input = view!!.findViewById<EditText>(R.id.chat_box)
        input.isEnabled = true
    }

    /**
     * Clears existing alerts before showing the disconnected notice. It disables end chat and all
     * four attachment icons but leaves the text box's enabled state unchanged.
     */
    override fun onChatEnded() {
        mAlertManager.clearAlerts()
        mAlertManager.showAlert(mLanguageService.t(R.string.chat_disconnected), 4000)
        callbacks?.setEndChatEnabled(false)
        view!!.findViewById<ImageView>(R.id.img_camera).isEnabled = false
        view!!.findViewById<ImageView>(R.id.img_gallery).isEnabled = false
        view!!.findViewById<ImageView>(R.id.img_expand).isEnabled = false
        view!!.findViewById<ImageView>(R.id.img_document).isEnabled = false
    }

    /**
     * The flag enables or disables the chat box and recomputes the send button. The four
     * attachment icons follow the flag only when attachments are enabled; otherwise they keep
     * their current state.
     */
    override fun setInputEnabled(isNetworkConnected: Boolean) {
        val input = view!!.findViewById<EditText>(R.id.chat_box)
        input.isEnabled = isNetworkConnected
        updateSendButton(isNetworkConnected)
        if (!mPresenter.areAttachmentsEnabled()) return
        view!!.findViewById<ImageView>(R.id.img_camera).isEnabled = isNetworkConnected
        view!!.findViewById<ImageView>(R.id.img_gallery).isEnabled = isNetworkConnected
        view!!.findViewById<ImageView>(R.id.img_expand).isEnabled = isNetworkConnected
        view!!.findViewById<ImageView>(R.id.img_document).isEnabled = isNetworkConnected
    }

    override fun showMessage(sequence: CharSequence) = mAlertManager.showAlert(sequence, 4000)

    /**
     * Disabled attachments always hide the row. True shows it unless the chat is finished (0 is
     * View.VISIBLE). False and null both fall to the last branch and show it; for example,
     * attachments on with null connectivity makes the row visible.
     */
    override fun updateOptions(isNetworkConnected: Boolean?) {
        if (!mPresenter.areAttachmentsEnabled()) {
            view!!.findViewById<ConstraintLayout>(R.id.options).visibility = View.GONE
        } else if (isNetworkConnected == true) {
            view!!.findViewById<ConstraintLayout>(R.id.options).visibility = if (mPresenter.isChatFinished()) View.GONE else 0
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.options).visibility = View.VISIBLE
        }
    }

    /**
     * The row is visible only when attachments are enabled and rating is true; every other
     * combination hides it.
     */
    override fun showOptions(rating: Boolean) {
        if (mPresenter.areAttachmentsEnabled() && rating) {
            view!!.findViewById<ConstraintLayout>(R.id.options).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.options).visibility = View.GONE
        }
    }

    /**
     * Hides the row whether or not attachments are enabled.
     */
    override fun hideOptions() {
        if (!mPresenter.areAttachmentsEnabled()) {
            view!!.findViewById<ConstraintLayout>(R.id.options).visibility = View.GONE
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.options).visibility = View.GONE
        }
    }

    /**
     * Targets the last index, item count minus one; for example, 12 items scroll to index 11, and
     * with no adapter the target is 0.
     */
    override fun scrollToBottom() {
        val count = adapter?.let { a -> a.getItemCount() - 1 } ?: 0
        view!!.findViewById<RecyclerView>(R.id.chat_view).layoutManager?.scrollToPosition(count)
    }

    override fun scrollToPosition(position: Int) {
        view!!.findViewById<RecyclerView>(R.id.chat_view).layoutManager?.scrollToPosition(position)
    }

    override fun showProgress(show: Boolean) {
        view!!.findViewById<AppProgressBar>(R.id.progress_view).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun isInputEnabled(): Boolean {
        return true
    }

    /**
     * Replaces the item through the adapter, then follows the newest message only if the user has
     * not scrolled up, the same rule addItem uses.
     */
    override fun updateItem(item: BaseItem<*>) {
        adapter?.replaceItem(item)
        if (!mPresenter!!.isScrolledUp()) {
            scrollToBottom()
        }
    }

    override fun notifyItemChangedAt(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun notifyItemRemovedAt(position: Int) {
        adapter?.removeItemAt(position)
    }

    /**
     * Appends at index equal to the current count and notifies just that insertion, so only the
     * new row is bound; for example, with 5 items the new one goes to index 5.
     */
    override fun addItem(consentItem: BaseItem<*>) {
        adapter?.let { adapterSafe ->
            val position = adapterSafe.getItemCount()
            adapterSafe.items.add(position, consentItem)
            adapterSafe.notifyItemInserted(position)
        }
        if (!mPresenter!!.isScrolledUp()) {
            scrollToBottom()
        }
    }

    override fun removeItem(item: BaseItem<*>) {
        val index = adapter?.items?.indexOf(item) ?: -1
        adapter?.removeItemAt(index)
    }

    /**
     * The status travels as a payload, so it reaches bindItemViewWithPayloads below as the first
     * payload instead of triggering a full rebind.
     */
    override fun updateItemState(position: Int, downloadStatus: DownloadStatus) {
        adapter?.notifyItemChanged(position, downloadStatus)
    }

    /**
     * Empties the backing list in place, then redraws the whole list, since no single range
     * describes the change.
     */
    override fun clearItems() {
        adapter?.let { adapterSafe ->
            adapterSafe.items.clear()
            adapterSafe.notifyDataSetChanged()
        }
    }

    override fun getItems(): List<BaseItem<*>> = adapter?.let { a -> a.items }
            ?: emptyList()

    override fun indexOfItem(item: BaseItem<*>): Int = adapter?.let { a -> a.items.indexOf(item) }
            ?: -1

    override fun getItemAt(position: Int): BaseItem<*>? = adapter?.let { a -> a.getItem(position) }

    /**
     * Does nothing until openCallbackEmitter has emitted true, and again after it emits false or
     * null.
     */
    override fun focusInputIfPending() {
        if (inputFocusPending) {
            view!!.findViewById<EditText>(R.id.chat_box).requestFocus()
            KeyboardUtils.showKeyboard(view!!.findViewById(R.id.chat_box))
        }
    }

    /**
     * The text serves as both the clip label and its content. getViewContext must return an
     * Activity for the cast to succeed.
     */
    override fun copyToClipboard(text: String) {
        val clipboard = (getViewContext() as Activity).getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(getViewContext(), mLanguageService.t(R.string.message_copied), Toast.LENGTH_SHORT).show()
    }

    /**
     * A null survey does nothing. Otherwise the survey view is built first and given a fresh
     * subject, and the dialog appears only when that subject emits true. observeOn moves dialog
     * creation onto the main thread whatever thread the emission comes from. The subscription also
     * goes into mCompositeDisposable alongside the fragment's other subscriptions.
     */
    override fun showPostChatSurvey(survey: SurveyData?) {
        if (survey == null) return
        val builder = PostChatSurveyDialog(getViewContext(), mLanguageService,
            object : ISurveyDialogActions {
                // Submits the chosen options, then closes the dialog; surveyDialog is still null
                // if the subject never emitted true, and then nothing is dismissed.
                override fun submitPostChatSurvey(selectedOptionsList: List<String>) {
                    mPresenter.submitSurvey(selectedOptionsList)
                    surveyDialog?.dismiss()
                }
            })
        val publishSubject = PublishSubject.create<Boolean>()
        // A null survey title is passed on as an empty string.
        builder.setData(survey, 0, survey.title ?: "", publishSubject)
        mSurveyDisposable = publishSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A false emission leaves the screen unchanged.
                if (it) {
                    // The survey view is shown inside an app dialog once it signals readiness
                    val dialogBuilder = RatingAppDialog.AlertDialogBuilder(getViewContext())
                    dialogBuilder.customView = builder
                    surveyDialog = RatingAppDialog(dialogBuilder)
                    (surveyDialog as RatingAppDialog).setOnDismissListener { PostChatSurveyDialog.onSurveyDismissed() }
                    (surveyDialog as RatingAppDialog).show()
                }
            }
        mCompositeDisposable.add(mSurveyDisposable)
    }

    /**
     * Disposes the emitter subscription only if it exists and onDestroyView has not already
     * disposed it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (surveySubscription != null && !surveySubscription!!.isDisposed) surveySubscription!!.dispose()
    }

    override fun setNavigationOnClickListener(listener: View.OnClickListener) {
        requireView().findViewById<AppFullBottomSheetToolbar>(R.id.toolbar_bottom_sheet).setNavigationOnClickListener(listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        surveySubscription?.dispose()
        viewCache?.clear()
    }

    /**
     * Looks a view up by id and remembers it. A null result is stored too, but since null reads as
     * not cached, the next call searches again. With no fragment view it returns null without
     * searching.
     */
    override fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        if (cached == null) {
            val root = getView() ?: return null
            cached = root.findViewById(id)
            viewCache!![id] = cached
        }
        return cached
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Only builds the dialog and stores it in dialog; the end-chat callback shows it. Cancel
     * dismisses the stored dialog, while OK calls endChat.
     */
    private fun showEndChatDialog() {
        val builder = RatingAppDialog.AlertDialogBuilder(requireContext())
        builder.title = mLanguageService.t(R.string.chat__end_chat__alert_title)
        builder.positiveText = mLanguageService.t(R.string.chat__end_chat__alert_action_ok)
        builder.negativeText = mLanguageService.t(R.string.chat__end_chat__alert_action_cancel)
        builder.message = mLanguageService.t(R.string.chat__end_chat__alert_message)
        builder.positiveListener = View.OnClickListener { mPresenter.endChat() }
        builder.negativeListener = View.OnClickListener { if (dialog != null) dialog!!.dismiss() }
        dialog = builder.create()
    }

    /**
     * Maps layout ids to custom item views and, on bind, attaches listeners that forward link
     * clicks, retries, file actions and quick replies to the presenter. Layout ids it does not
     * handle fall back to the base adapter.
     */
    private class MessageListAdapter(private val context: Context, private val presenter: ChatContract.ChatPresenter) : BaseItemAdapter(context) {
        /**
         * One insertion-ordered map handed to every agent and bot message view this adapter
         * creates, so all of them work on the same map.
         */
        private val linkMetas: MutableMap<String, LinkMeta> = LinkedHashMap()

        /**
         * The type is a layout resource id. Message views receive the shared map, the presenter's
         * message links and the copy listener at creation, so these are set once per created view
         * rather than on each bind.
         */
        override fun createItemView(context: Context, style: BaseItem.ViewStyle, type: Int): View {
            if (type == R.layout.item_agent_message) {
                val view = AgentMessageView(context)
                view.linkMap = linkMetas
                view.messageLinks = presenter.getMessageLinks()
                view.setCopyMessageListener(object : ICopyMessageListener {
                    override fun onMessageItemLongClick(messageText: String) = presenter.copyMessage(messageText)
                })
                return view
            }
            if (type == R.layout.item_bot_message) {
                val view = BotMessageView(context)
                view.linkDtoMap = linkMetas
                view.messageLinks = presenter.getMessageLinks()
                view.setCopyMessageListener(object : ICopyMessageListener {
                    override fun onMessageItemLongClick(messageText: String) = presenter.copyMessage(messageText)
                })
                return view
            }
            if (type == R.layout.item_date_header) {
                return DateHeaderView(context)
            }
            if (type == R.layout.item_typing_indicator) {
                return TypingIndicatorView(context)
            }
            if (type == R.layout.item_quick_reply) {
                return QuickReplyView(context)
            }
            if (type == R.layout.item_placeholder) {
                return PlaceholderView(context)
            }
            if (type == R.layout.item_file_message) {
                return FileMessageView(context)
            }
            return if (type == R.layout.item_file_cta) {
                FileCtaView(context)
            } else super.createItemView(context, style, type)
        }

        override fun bindItemView(view: View, item: BaseItem<*>?) {
            super.bindItemView(view, item)
            // The item type is converted to Int to match layout ids; a null item gives null,
            // matches no branch, and gets only the base binding.
            val type = item?.getType()?.toInt()
            if (type == R.layout.item_agent_message) {
                if (view is AgentMessageView) {
                    val data = item?.getData()
                    // Agent messages get a link click listener only when their content has no text
                    // with links.
                    if (data is ConversationItem) {
                        val textwithLinks = data.getContent()?.textWithLinks
                        // Plain messages without embedded links handle clicks themselves
                        if (textwithLinks == null || textwithLinks.isEmpty()) {
                            view.setLinkClickListener(object : LinkPreviewView.LinkClickListener {
                                override fun onLinkClick(link: String): Boolean {
                                    presenter.openLink(link)
                                    return true
                                }
                            })
                        }
                    }
                    view.setOnLinkPreviewedListener(Runnable { })
                }
            } else if (type == R.layout.item_bot_message) {
                if (view is BotMessageView) {
                    // The retry message must be a CharSequence; it is turned into a String before
                    // going to the presenter.
                    view.setRetryListener(object : IRetryListener {
                        override fun onRetry(i: Int?, retryMessage: Any) {
                            presenter.retryMessage(i, (retryMessage as CharSequence).toString())
                        }
                    })
                    view.setLinkClickListener(object : LinkPreviewView.LinkClickListener {
                        override fun onLinkClick(link: String): Boolean {
                            presenter.openLink(link)
                            return true
                        }
                    })
                    view.setOnLinkPreviewedListener(Runnable { })
                }
            } else if (type == R.layout.item_file_cta) {
                if (view is FileCtaView) {
                    view.openClickListener = ICtaClickListener<FileData> { file -> presenter.openFile(file) }
                    view.downloadClickListener = ICtaClickListener<FileData> { file ->
                         presenter.downloadFile(file)
                    }
                }
            } else if (type == R.layout.item_file_message) {
                if (view is FileMessageView) {
                    view.openClickListener = ICtaClickListener<FileData> { file ->
                         presenter.openFile(file)
                    }
                    view.downloadClickListener = ICtaClickListener<FileData> { file ->
                         presenter.downloadFile(file)
                    }
                }
            } else if (type == R.layout.item_quick_reply) {
                if (view is QuickReplyView) {
                    (view as QuickReplyView).optionClickListener = object : OptionClickListener {
                        override fun onOptionClick(structureItem: StructureContent) {
                            // Sends the option's bot message, or its visible text when that is
                            // null, with true as the second sendMessage argument, unlike the send
                            // button's false.
                            presenter.sendMessage((structureItem.getMessageToBot() ?: structureItem.text).toString(), true)
                        }
                    }
                }
            }
        }

        /**
         * With no payloads the base adapter does the full bind. Otherwise only the first payload
         * is read: a DownloadStatus updates the message state of a bot, file-CTA or file-message
         * view, checked in that order. Any other payload, or a DownloadStatus for another view
         * type, leaves the view unchanged.
         */
        override fun bindItemViewWithPayloads(view: View, item: BaseItem<*>?, payloads: List<Any>) {
            if (payloads.isEmpty()) {
                super.bindItemViewWithPayloads(view, item, payloads)
            } else {
                val payload = payloads[0]
                if (payload is DownloadStatus) {
                    if (view is BotMessageView) {
                        view.setMessageState(payload)
                        return
                    }
                    if (view is FileCtaView) {
                        view.setMessageState(payload)
                        return
                    }
                    if (view is FileMessageView) {
                        view.setMessageState(payload)
                    }
                }
            }
        }
    }
}
