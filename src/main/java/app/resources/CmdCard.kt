package app.resources

import java.util.HashMap

/**
 * One card of the buy-contract flow (device bundle, device detail, plan, payment period, contact,
 * delivery address, upfront payment, consents). The host presenter listens to it and moves on when
 * its continue succeeds; the card reports loading, enabled state and analytics events.
 */
interface CmdCard {

    /** The value the user chose on the card (a device, a plan, a Pair of consents ...), or null. */
    val selectedValue: Any?

    /** The part of the card that stays visible above the next card once it is completed. */
    val cardOffset: Int

    fun onViewShown()
    fun onViewHidden()
    fun onDestroy()

    fun getVisibleHeight(): Int
    fun setMaxHeight()

    fun load()
    fun activate()
    fun refresh()
    fun reload()
    fun show()
    fun expand()
    fun complete()
    fun showContinue()
    fun getResult(): Any?

    fun getLogEventsListener(): LogEventsListener?
    fun getCmdCardListener(): CmdCardListener?
    fun setOnCmdCardListener(cmdCardListener: CmdCardListener)
    fun setOnLogEventsListener(logEventsListener: LogEventsListener)
    fun setOnContinueActionSuccessListener(continueActionSuccessListener: ContinueSuccessListener)
    fun setOnContinueBtnLoadingStateChangeListener(continueBtnLoadingListener: ContinueButtonCard.LoadingStateListener)
    fun setOnContinueBtnEnabledStateChangeListener(continueBtnEnabledListener: ContinueButtonCard.ContinueEnabledListener)

    fun setChangeable(enableChangeAction: Boolean)
    fun isChangeable(): Boolean

    fun setAutoSelect(selectOn: String, selectValue: String)
    fun setAutoSelect(selectValues: HashMap<String, String>)
    fun getAutoSelectValues(): HashMap<String, String>?
    fun getSelectionCount(): Int
    fun setAutoSelectCompleteListener(autoSelectCompleteListener: ContinueButtonCard.AutoSelectCompleteListener)
    fun getAutoSelectCompleteListener(): ContinueButtonCard.AutoSelectCompleteListener?

    fun getDeviceBundleClickListener(): DeviceBundleContract.DeviceBundleClickListener?
    fun setOnDeviceBundleClickListener(deviceBundleClickListener: DeviceBundleContract.DeviceBundleClickListener)

    fun onDataChanged(data: Any?)
    fun getContinueBtnLoadingListener(): ContinueButtonCard.LoadingStateListener?
    fun notifyLoadingState(isLoading: Boolean)
    fun notifyActionSuccess(isSuccessAction: Boolean)
    fun notifyContinueEnabled(enabled: Boolean?)

    /**
     * The host of the cards: told of a click on a card's change action, of the end of a card's
     * loading, of its progress offset and price details, and asked to confirm identity or retry.
     */
    interface CmdCardListener {
        fun onCardEditClicked(card: CmdCard?)
        fun onLoadingDone()
        fun onPriceDetailsViewed()
        fun setProgressOffset(offset: Int)
        fun showIdentityConfirmation()
        fun onTryAgain()
    }

    /** Told whether the card's continue action succeeded. */
    fun interface ContinueSuccessListener {
        fun onSuccess(success: Boolean)
    }

    /** Logs an analytics event of the card: its action, the product and parameters. */
    fun interface LogEventsListener {
        fun logEvent(action: String, product: ServiceFilter?, params: HashMap<String, Any>?, screenEvent: Boolean, flush: Boolean)
    }
}
