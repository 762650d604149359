package app.resources

import android.view.View
import com.meldalio.oneapp.cmd.contractprolongation.components.deliveryaddresslist.DeliveryAddressListView
import com.meldalio.oneapp.core.utils.Pair
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.util.HashMap
import kotlin.jvm.internal.Ref

// Leaving the consents step goes back to the upfront payment card.
internal class BackFromConsentsToUpfrontPaymentAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        // The card reference is cleared after removal so that later calls do not reach a card that
        // is no longer on screen.
        presenter.mView.removeCard(presenter.consentsCard as View)
        presenter.consentsCard = null
        presenter.goToFlowStep(FlowStep.UPFRONT_PAYMENT_METHOD)
        presenter.upfrontPaymentCard?.activate()
    }
}

internal class ContactContinueListener(
    private val card: CmdCard?,
    private val presenter: BuyContractPresenter
) : CmdCard.OnContinueActionSuccessListener {
    override fun onContinueActionSuccess(success: Boolean) {
        // The contact is read from the card before the success check, so a failed continue still
        // replaces the stored contact.
        presenter.contact = presenter.contactCard?.getResult() as Contact?
        if (success) {
            presenter.mView.hideKeyboard()
            presenter.contactCard?.complete()
            // SIM-only offers need no delivery address
            if (presenter.offerType == OfferType.SIM_ONLY_OFFERS) {
                presenter.showConsentsStep()
                return
            }
            presenter.setCurrentStep(FlowStep.DELIVERY_ADDRESS, false)
            if (presenter.deliveryAddressCard == null) {
                val router = presenter.mRouter
                val arguments = presenter.deliveryAddressArguments()
                // The cartsId is validated before it is passed to the new address card.
                presenter.validateCartsId()
                presenter.deliveryAddressCard = router.createDeliveryAddressCard(arguments, presenter.cartsId)
                presenter.deliveryAddressCard?.let {
                    it.setOnContinueBtnEnabledStateChangeListener(DeliveryAddressContinueStateListener(presenter))
                    it.setOnCmdCardListener(presenter)
                    it.setOnContinueActionSuccessListener(DeliveryAddressContinueListener(presenter))
                    it.setOnContinueBtnLoadingStateChangeListener(DeliveryAddressLoadingStateListener(presenter))
                }
                presenter.deliveryAddressCard?.setOnLogEventsListener(LogEventsForwarder(presenter))
            } else {
                (presenter.deliveryAddressCard as DeliveryAddressListView).setCartsId(presenter.cartsId)
                presenter.deliveryAddressCard?.activate()
            }
            // The second argument is true only the first time the address card is shown, because
            // the flag is set just after this call.
            presenter.mView.showCard(presenter.deliveryAddressCard as View, !presenter.deliveryAddressCardShown)
            presenter.deliveryAddressCardShown = true
        }
    }
}

internal class BackFromTariffPlanAction(
    private val presenter: BuyContractPresenter,
    private val previousStep: Ref.ObjectRef<FlowStep>,
    private val previousCard: Ref.ObjectRef<CmdCard>
) : Runnable {
    /**
     * Both Ref holders are read when run() executes, not when the action is built, so later
     * assignments to them take effect.
     */
    override fun run() {
        presenter.mView.setBackButtonVisible(false)
        presenter.goToFlowStep(previousStep.element)
        presenter.mView.removeCard(presenter.tariffPlanCard as View)
        presenter.tariffPlanCard = null
        previousCard.element?.activate()
    }
}

internal class BackFromBundleAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(false)
        presenter.goToFlowStep(FlowStep.SELECT_TARIFF_PLAN)
        presenter.mView.removeCard(presenter.bundleCard as View)
        presenter.bundleCard = null
        presenter.tariffPlanCard?.activate()
    }
}

internal class UnreadChatCountConsumer(private val presenter: BuyContractPresenter) : Consumer<Int> {
    override fun accept(count: Int) {
        Logger.debug("OAChat : - Unread count - $count")
        presenter.mView.setUnreadChatCount(count)
    }
}

internal class BackFromPaymentPeriodAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        // Back button visibility is left to the view here instead of being set to a fixed value.
        presenter.mView.updateBackNavigation()
        presenter.mView.removeCard(presenter.paymentPeriodCard as View)
        presenter.paymentPeriodCard = null
        presenter.customizeDeviceCard?.activate()
    }
}

internal class LogEventsForwarder(private val presenter: BuyContractPresenter) : CmdCard.OnLogEventsListener {
    override fun onLogEvent(
        action: String,
        cart: Cart?,
        params: HashMap<String, Any>?,
        screenEvent: Boolean,
        flush: Boolean
    ) {
        // Arguments are reordered here: logAction takes screenEvent before params and cart.
        presenter.logAction(action, screenEvent, params, cart, flush)
    }
}

internal class DeliveryAddressContinueListener(private val presenter: BuyContractPresenter) : CmdCard.OnContinueActionSuccessListener {
    override fun onContinueActionSuccess(success: Boolean) {
        if (success) {
            // The flow only moves on when the address card returns a non-null Pair. Otherwise the
            // card is not completed and the step does not change.
            if (presenter.deliveryAddressCard?.getResult() as Pair<*, *>? != null) {
                presenter.mView.hideKeyboard()
                presenter.deliveryAddressCard?.complete()
                // An upfront payment step is only needed when something has to be paid in advance
                if (presenter.cmdConfig.automatedOrderEnabled
                    && presenter.cmdSettings.cmdUpfrontPaymentMethods.isOrderPaymentEnabled
                    && ((presenter.cart?.priceBreakDown?.oneTime?.deviceUpfront?.price?.amount?.toDouble() ?: 0.0) > 0.0
                            || (presenter.cart?.priceBreakDown?.oneTime?.deposit?.price?.amount?.toDouble() ?: 0.0) > 0.0)
                ) {
                    val step = FlowStep.UPFRONT_PAYMENT_METHOD
                    presenter.trackScreen(step.screenAction, true)
                    presenter.setCurrentStep(step, false)
                    // The primary button stays disabled until the upfront card reports its state
                    // through UpfrontPaymentContinueStateListener.
                    presenter.mView.setPrimaryButtonEnabled(false)
                    // The flag is true only when a deposit price exists and is not free. A missing
                    // deposit gives false, because of the default true before negation.
                    presenter.upfrontPaymentCard = presenter.mRouter.createUpfrontPaymentCard(
                        presenter.cartsId,
                        !(presenter.cart?.priceBreakDown?.oneTime?.deposit?.price?.isFree ?: true)
                    )
                    presenter.upfrontPaymentCard?.let {
                        it.setOnContinueBtnEnabledStateChangeListener(UpfrontPaymentContinueStateListener(presenter))
                        it.setOnCmdCardListener(presenter)
                        it.setOnContinueActionSuccessListener(UpfrontPaymentContinueListener(presenter))
                        it.setOnContinueBtnLoadingStateChangeListener(UpfrontPaymentLoadingStateListener(presenter))
                    }
                    presenter.upfrontPaymentCard?.setOnLogEventsListener(LogEventsForwarder(presenter))
                    presenter.mView.addCard(presenter.upfrontPaymentCard as View)
                    return
                }
                presenter.showConsentsStep()
            }
        }
    }
}

internal object PositiveCountFilter : Predicate<Int> {
    /**
     * Only counts above zero pass, so zero and negative counts are dropped.
     */
    override fun test(count: Int): Boolean = count > 0
}

internal class DeliveryAddressContinueStateListener(private val presenter: BuyContractPresenter) : ContinueButtonView.OnContinueBtnEnabledStateChangeListener {
    override fun onContinueBtnEnabledStateChange(enabled: Boolean) {
        presenter.setContinueButtonEnabled(enabled)
    }
}

internal class BadgeCountConsumer(private val presenter: BuyContractPresenter) : Consumer<Int> {
    override fun accept(count: Int) {
        presenter.mView.setBadgeCount(count)
    }
}

internal class BackFromContactToCustomizeDeviceAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        presenter.mView.setCardExpanded(presenter.contactCard as View, false)
        presenter.customizeDeviceCard?.activate()
        presenter.goToFlowStep(FlowStep.CUSTOMIZE_DEVICE)
    }
}

internal class UpfrontPaymentContinueListener(private val presenter: BuyContractPresenter) : CmdCard.OnContinueActionSuccessListener {
    override fun onContinueActionSuccess(success: Boolean) {
        if (success) {
            presenter.onUpfrontPaymentConfirmed()
        }
    }
}

internal class BackFromContactAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        // The contact card is only collapsed, not removed, so its input is kept for when it is
        // reactivated.
        presenter.mView.setCardExpanded(presenter.contactCard as View, false)
        // Without a selected plan the flow returns to the tariff plan selection
        if (presenter.cart?.characteristics?.plan == null && !presenter.isPlanSelectionSkipped()) {
            presenter.goToFlowStep(FlowStep.SELECT_TARIFF_PLAN)
            presenter.tariffPlanCard?.activate()
            return
        }
        presenter.goToFlowStep(FlowStep.SELECT_PAYMENT_PERIOD)
        presenter.paymentPeriodCard?.activate()
    }
}

internal class DeliveryAddressLoadingStateListener(private val presenter: BuyContractPresenter) : ContinueButtonView.OnContinueBtnLoadingStateChangeListener {
    override fun onContinueBtnLoadingStateChange(loading: Boolean) {
        (presenter.mView as ICmdHostView).setPrimaryButtonLoadingStatus(loading)
    }
}

internal class UpfrontPaymentLoadingStateListener(private val presenter: BuyContractPresenter) : ContinueButtonView.OnContinueBtnLoadingStateChangeListener {
    override fun onContinueBtnLoadingStateChange(loading: Boolean) {
        (presenter.mView as ICmdHostView).setPrimaryButtonLoadingStatus(loading)
    }
}

internal class UpfrontPaymentContinueStateListener(private val presenter: BuyContractPresenter) : ContinueButtonView.OnContinueBtnEnabledStateChangeListener {
    override fun onContinueBtnEnabledStateChange(enabled: Boolean) {
        presenter.setContinueButtonEnabled(enabled)
    }
}

internal class BackFromIdentityAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        // The back button is shown under the same condition that picks the payment period branch
        // below, and hidden when falling back to tariff plan selection.
        presenter.mView.setBackButtonVisible(presenter.cart?.characteristics?.plan != null || presenter.isPlanSelectionSkipped())
        presenter.mView.setCardExpanded(presenter.identityCard as View, false)
        if (presenter.cart?.characteristics?.plan == null && !presenter.isPlanSelectionSkipped()) {
            presenter.goToFlowStep(FlowStep.SELECT_TARIFF_PLAN)
            presenter.tariffPlanCard?.activate()
            return
        }
        presenter.goToFlowStep(FlowStep.SELECT_PAYMENT_PERIOD)
        presenter.paymentPeriodCard?.activate()
    }
}

/**
 * The returned function is bound to this hostView instance.
 */
internal fun primaryButtonLoadingStatusSetter(hostView: ICmdHostView): (Boolean) -> Unit =
    hostView::setPrimaryButtonLoadingStatus

internal class BackFromCustomizeDeviceAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(false)
        presenter.goToFlowStep(FlowStep.SELECT_BUNDLE)
        presenter.mView.removeCard(presenter.customizeDeviceCard as View)
        presenter.customizeDeviceCard = null
        // The return leaves run(). A new bundle step is built only when no bundle card is kept.
        presenter.bundleCard?.let {
            it.activate()
            return
        }
        presenter.showBundleStep()
    }
}

internal class BackFromUpfrontPaymentAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        presenter.mView.removeCard(presenter.upfrontPaymentCard as View)
        presenter.upfrontPaymentCard = null
        // SIM-only offers have no delivery address step, so back goes to the contact card.
        if (presenter.offerType == OfferType.SIM_ONLY_OFFERS) {
            presenter.goToFlowStep(FlowStep.ENTER_CONTACT)
            presenter.contactCard?.activate()
            return
        }
        presenter.goToFlowStep(FlowStep.DELIVERY_ADDRESS)
        presenter.deliveryAddressCard?.activate()
    }
}

internal class BackFromDeliveryAddressAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        presenter.goToFlowStep(FlowStep.ENTER_CONTACT)
        presenter.mView.setCardExpanded(presenter.deliveryAddressCard as View, false)
        presenter.contactCard?.activate()
    }
}

internal class CartCountFilter(private val presenter: BuyContractPresenter) : Predicate<Int> {
    /**
     * In flows that are not SIM-only every count passes. In SIM-only flows only a count of exactly
     * zero passes.
     */
    override fun test(count: Int): Boolean = !presenter.buyContractFlow.isSimOnly() || count == 0
}

internal class BackFromConsentsAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        presenter.mView.removeCard(presenter.consentsCard as View)
        presenter.consentsCard = null
        // As on forward navigation, SIM-only offers skip the delivery address, so back goes to
        // contact.
        if (presenter.offerType == OfferType.SIM_ONLY_OFFERS) {
            presenter.goToFlowStep(FlowStep.ENTER_CONTACT)
            presenter.contactCard?.activate()
            return
        }
        presenter.goToFlowStep(FlowStep.DELIVERY_ADDRESS)
        presenter.deliveryAddressCard?.activate()
    }
}
