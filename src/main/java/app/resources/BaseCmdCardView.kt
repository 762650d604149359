/*
 * Abstract LinearLayout base for command cards. It stores the listeners passed to its setters and
 * forwards loading, action-success and continue-enabled notifications to whichever listener is set
 * at that moment; when none is set, nothing happens. The visible height is the height measured by
 * setMaxHeight minus the protected offset, so setMaxHeight must run before getVisibleHeight is
 * read. Subclasses supply actionView: bindClickListener sends its clicks to the card listener, and
 * setChangeable shows or hides it. Views found by findViewById are cached by id.
 */
package app.resources

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.util.HashMap

abstract class BaseCmdCardView : LinearLayout, CmdCard, LifecycleAwareView {
    private var selectable: Boolean = false
    /**
     * Stays 0 until setMaxHeight runs.
     */
    private var maxHeight: Int = 0
    private var offset: Int = 0
    /**
     * Created on the first findCachedView call and kept for the life of the card.
     */
    private var viewCache : HashMap<Int, View?>? = null
    private var logEventsListener: CmdCard.LogEventsListener? = null
    private var deviceBundleClickListener: DeviceBundleContract.DeviceBundleClickListener? = null
    /**
     * Each setAutoSelect overload replaces this map as a whole; values are never merged.
     */
    private var autoSelectValues: HashMap<String, String>? = null
    private var cmdCardListener: CmdCard.CmdCardListener? = null
    private var continueActionSuccessListener: CmdCard.ContinueSuccessListener? = null
    private var continueBtnLoadingListener: ContinueButtonCard.LoadingStateListener? = null
    private var autoSelectCompleteListener: ContinueButtonCard.AutoSelectCompleteListener? = null
    /**
     * Subclasses can read this but cannot set it; only setOnContinueBtnEnabledStateChangeListener
     * assigns it.
     */
    protected var continueBtnEnabledListener: ContinueButtonCard.ContinueEnabledListener? = null
        private set

    constructor(context: Context) : super(context)


    override fun onViewShown() {

    }

    override fun onViewHidden() {

    }

    override fun onDestroy() {

    }

    protected fun setOffset(offset: Int) {
        this.offset = offset
    }

    /**
     * With maxHeight 300 and offset 40 the result is 260; before setMaxHeight runs it is -offset.
     */
    final override fun getVisibleHeight(): Int {
        return maxHeight - offset
    }

    override fun setMaxHeight() {
        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the card measures at its natural
        // height with no parent limit.
        measure(0, 0)
        maxHeight = measuredHeight
    }

    protected fun isSelectable(): Boolean {
        return selectable
    }

    protected fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    /**
     * Does nothing when actionView is null. The lambda reads cmdCardListener only when a click
     * arrives, so a listener set after binding still gets the clicks.
     */
    fun bindClickListener() {
        val actionView = actionView
        if (actionView != null) {
            actionView.setOnClickListener(DebouncedClickListener(View.OnClickListener {
                cmdCardListener?.onCardEditClicked(this)
            }))
        }
    }

    final override fun getLogEventsListener(): CmdCard.LogEventsListener? {
        return logEventsListener
    }

    final override fun getCmdCardListener(): CmdCard.CmdCardListener? {
        return cmdCardListener
    }

    override fun setOnCmdCardListener(cmdCardListener: CmdCard.CmdCardListener) {
        this.cmdCardListener = cmdCardListener
    }

    override fun setOnLogEventsListener(logEventsListener: CmdCard.LogEventsListener) {
        this.logEventsListener = logEventsListener
    }

    override fun setOnContinueActionSuccessListener(continueActionSuccessListener: CmdCard.ContinueSuccessListener) {
        this.continueActionSuccessListener = continueActionSuccessListener
    }

    override fun setOnContinueBtnLoadingStateChangeListener(continueBtnLoadingListener: ContinueButtonCard.LoadingStateListener) {
        this.continueBtnLoadingListener = continueBtnLoadingListener
    }

    override fun setOnContinueBtnEnabledStateChangeListener(continueBtnEnabledListener: ContinueButtonCard.ContinueEnabledListener) {
        this.continueBtnEnabledListener = continueBtnEnabledListener
    }

    /**
     * Only changes the action view's visibility; isChangeable reads the selectable flag, which
     * this call leaves alone.
     */
    override fun setChangeable(enableChangeAction: Boolean) {
        if (actionView != null) {
            (actionView as View).visibility = if (enableChangeAction) View.VISIBLE else View.GONE
        }
    }

    final override fun isChangeable(): Boolean {
        return selectable
    }

    /**
     * Starts a fresh one-entry map, so pairs set earlier are lost.
     */
    override fun setAutoSelect(selectOn: String, selectValue: String) {
        this.autoSelectValues = HashMap()
        this.autoSelectValues!![selectOn] = selectValue
    }

    /**
     * The caller's map is kept by reference, so later changes to it show up in
     * getAutoSelectValues.
     */
    override fun setAutoSelect(selectValues: HashMap<String, String>) {
        this.autoSelectValues = selectValues
    }

    final override fun getAutoSelectValues(): HashMap<String, String>? {
        return autoSelectValues
    }

    final override fun getSelectionCount(): Int {
        return 0
    }

    override fun setAutoSelectCompleteListener(autoSelectCompleteListener: ContinueButtonCard.AutoSelectCompleteListener) {
        this.autoSelectCompleteListener = autoSelectCompleteListener
    }

    final override fun getDeviceBundleClickListener(): DeviceBundleContract.DeviceBundleClickListener? {
        return deviceBundleClickListener
    }

    override fun setOnDeviceBundleClickListener(deviceBundleClickListener: DeviceBundleContract.DeviceBundleClickListener) {
        this.deviceBundleClickListener = deviceBundleClickListener
    }

    final override fun onDataChanged(data: Any?) {
        //stub
    }

    final override fun getContinueBtnLoadingListener(): ContinueButtonCard.LoadingStateListener? {
        return continueBtnLoadingListener
    }

    final override fun getAutoSelectCompleteListener(): ContinueButtonCard.AutoSelectCompleteListener? {
        return autoSelectCompleteListener
    }

    override fun notifyLoadingState(isLoading: Boolean) {
        continueBtnLoadingListener?.onLoadingStateChanged(isLoading)
    }

    final override fun notifyActionSuccess(isSuccessAction: Boolean) {
        continueActionSuccessListener?.onSuccess(isSuccessAction)
    }

    /**
     * Only Boolean.TRUE enables the button; null and false both send false.
     */
    override fun notifyContinueEnabled(enabled: Boolean?) {
        continueBtnEnabledListener?.onContinueEnabledChanged(java.lang.Boolean.TRUE == enabled)
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null cannot be told apart from a missing entry, so an id with no view is looked
        // up again on every call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * When this is null, bindClickListener and setChangeable have no effect.
     */
    abstract val actionView: TextView?

}
