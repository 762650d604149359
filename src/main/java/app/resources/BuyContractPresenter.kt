/*
 * Runs a contract prolongation purchase as a column of step cards in a host view, with the current
 * step held in buyContractFlow. Forward moves come from showTariffScreen (the continue action) and
 * from card success listeners, each of which creates the next card through mRouter, registers this
 * presenter on it and calls setFlowStep. Back moves come from setTariffVisible, which scrolls the
 * view and hands it one of the BackFrom… Runnables; that Runnable removes or collapses the current
 * card, restores the earlier step and reactivates the earlier card. The card fields, cartId,
 * serviceFilter, contact, profile and planTypeSelected are shared state: later steps,
 * buildOrderRequest, submitConsentRequestPayload and every analytics call read what earlier steps
 * stored. onCreate either opens a deeplink screen directly or starts a status check whose answer
 * arrives in setTariffEligibility.
 */
package app.resources

import android.text.TextUtils
import android.view.View
import androidx.transition.Transition
import com.meldalio.oneapp.cmd.contractprolongation.components.consents.ConsentsView
import com.meldalio.oneapp.cmd.contractprolongation.components.deliveryaddresslist.DeliveryAddressListView
import com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.DeviceDetailView
import com.meldalio.oneapp.cmd.contractprolongation.components.personaldetail.PersonalDetailView
import com.meldalio.oneapp.cmdinterface.exception.ValidationException
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade
import com.meldalio.oneapp.setting.api.model.Consent
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import com.meldalio.oneapp.serviceinterface.data.entities.service.BusinessProcess
import com.meldalio.oneapp.serviceinterface.data.entities.service.CONTRACT_ALREADY_PROLONGED
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceEligibility
import com.meldalio.oneapp.serviceinterface.data.entities.service.TariffEligibilityResponse
import com.meldalio.oneapp.service.data.ServiceDataManager
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Each card it creates gets this presenter as its CmdCard listener, so edit clicks, loading and
 * price-detail callbacks from every step arrive here. The top-level classes after it are small
 * callbacks that hold this presenter and reach its internal fields directly.
 */
class BuyContractPresenter(
        view: CmdContract.AssetCardView,
        router: CmdContract.CmdFactory,
        interactor: CmdContract.ActionPresenter,

        private val serviceDataManager: ServiceDataManager,

        internal val prolongationConfig: ProlongationConfig,
        private val analyticsConfig: AnalyticsConfig,
        private val skipDeposit: Boolean,

        private val analyticsTracker: ProlongationAnalytics,

        internal val paymentSettings: IPaymentSettings,

        private val chatOverlayController: LiveChatController,

        private val helpAndSupportSettingsProvider: Lazy<IHelpAndSupportSettingsProvider>

) : BasePresenter<CmdContract.AssetCardView, CmdContract.CmdFactory, CmdContract.ActionPresenter>(view, router, interactor),
        CmdContract.TariffView, CmdCard.CmdCardListener {

    /**
     * The current step. setTariffVisible checks isInitialized and finishes the view when no step
     * was set. showTariffScreen, onTariffDeclined and the continue-action tracking read it
     * unchecked, so they need an earlier setFlowStep call.
     */
    lateinit var buyContractFlow: FlowStep
    /**
     * Set true when a continue or back move starts. setFlowStep and onResume clear it. While it is
     * true, setTariffVisible returns at once, so a second back press before the new step is set
     * does nothing.
     */
    private var transitioning: Boolean = false

    /**
     * Last continue-enabled state reported by a card. hideTariffScreen restores the asset's
     * checked state from it, and back and edit moves reset it to true.
     */
    private var continueEnabled: Boolean = true
    /**
     * Returned by hasTariff. setTariffVisibleFlag sets it, and editing the device detail card sets
     * it back to true.
     */
    private var tariffVisible: Boolean = true

    /**
     * True only until the first continue, back or edit move clears it. While true, newly created
     * customize-device, payment-period and tariff-plan cards are preselected from the view's
     * values instead of waiting for the user.
     */
    private var autoSelectEnabled = true
    /**
     * Each card field stays null until its step creates it. Back actions null the fields of
     * removed cards, and every scroll offset treats a null card as offset 0.
     */
    internal var cardTariffPlan: CmdCard? = null
    internal var cardDeviceBundle: CmdCard? = null
    internal var cardCustomizeDevice: CmdCard? = null
    internal var cardPaymentPeriod: CmdCard? = null
    internal var cardIdentityConfirmation: CmdCard? = null
    internal var cardEnterContact: CmdCard? = null
    internal var cardDeliveryAddress: CmdCard? = null
    internal var cardUpfrontPayment: CmdCard? = null
    internal var cardConsents: CmdCard? = null

    /**
     * Set by the bundle card's click listener. Null there means the user picked the SIM-only offer
     * rather than a device.
     */
    private var selectedDevice: TariffInfo? = null
    /**
     * Cart id received from setCartId or setTariffIdSelected. It is handed to the tariff-plan,
     * contact, delivery-address, upfront-payment and consents cards and to every request.
     * validateCartsId needs it before the delivery address card exists.
     */
    internal var cartId: String? = null

    /**
     * Overwritten on every contact-card continue result, successful or not. The SUMMARY branch
     * casts it to ProfileDetails to fill the order.
     */
    internal var contact: Contact? = null
    /**
     * With personalDetailShown, this decides the second argument of showCard: true on the first
     * showing of that card and false on any later one.
     */
    internal var deliveryAddressCardShown = false

    /**
     * Becomes true the first time the contact card is created while identity confirmation is
     * enabled. After that, submitConsentRequestFlow never shows the identity card again.
     */
    private var identityConfirmed = false
    private var personalDetailShown = false

    internal var profileDetailsResult: TariffChangeTuple<*, *, *>? = null
    /**
     * The selected offer. setFilter replaces it only with non-null values, and the
     * CUSTOMIZE_DEVICE back move clears it outside alternate deeplinks. Whether
     * characteristics.plan is null, and TariffHelper.isDeviceless, pick many of the branches
     * below.
     */
    internal var serviceFilter: ServiceFilter? = null
    private var profile: IProfile? = null
    /**
     * The step that was current before the last setFlowStep. It is only passed on to analytics and
     * summary data.
     */
    private var previousFlowStep: FlowStep? = null
    /**
     * CONTRACT_PLAN after a device pick and SIM_ONLY_OFFERS after a SIM-only pick. It decides
     * whether the delivery address step is skipped and which card each back move returns to.
     */
    internal var planTypeSelected: OfferType = OfferType.CONTRACT_PLAN

    override fun getTariffInfo(): TariffInfo? {
        return selectedDevice
    }

    override fun hasTariff(): Boolean {
        return tariffVisible
    }

    /**
     * Runs the asset code through CipherHelper.encrypt only when the view reports the asset valid,
     * and otherwise returns it unchanged. The value is recomputed on each call and feeds all
     * cards, requests and analytics.
     */
    override fun getTariffId(): String? {
        return if (mView.isAssetValid())
            CipherHelper.encrypt(analyticsConfig, mView.getAssetCode(), true)
        else
            mView.getAssetCode()
    }

    /**
     * The reverse of getTariffId: it decrypts only when the asset is not valid.
     * setTariffChangeStatus is its only reader.
     */
    private val displayMsisdnAlt: String?
        get() = if (!mView.isAssetValid())
            CipherHelper.decrypt(analyticsConfig, mView.getAssetCode(), true)
        else
            mView.getAssetCode()

    override fun getTariffName(): String {
        return serviceDataManager.profileFromPref.id
    }

    /**
     * A null anywhere in the settings chain yields false. The setting is read afresh on each
     * access, so onCreate, onStart, onStop and onDestroy each see its current value.
     */
    private val isChatOverlayEnabled: Boolean
        get() = helpAndSupportSettingsProvider.get().helpAndSupportSettings?.liveChat?.chatOverlay()?.enableChatOverlayOnProlongation()
                ?: false

    override fun onCreate() {
        super.onCreate()
        mView.setAssetSelectable(isChatOverlayEnabled)
        // Unread chat counts: zeros are dropped, each positive count updates the badge, and
        // skip(1) drops the first positive value before the message step. Example: the stream 0,
        // 2, 3 ignores 0, sets the count to 2 with no message, then sets 3 and shows the chat
        // message unless this is an alternate deeplink. Adding the subscription to
        // mCompositeDisposable ties its disposal to the base presenter.
        mCompositeDisposable.add(chatOverlayController.observeChat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { cartCount: Int -> cartCount > 0 }
                .doOnNext { unreadCount: Int -> mView.setAssetUnreadCount(unreadCount) }
                .skip(1)
                .filter { cartCount: Int -> cartCount > 0 }
                .doOnNext { unreadCount: Int -> if (!isAlternateDeeplink()) mView.showSuccessMessage(R.string.NarrowbandSubscription_ChatMessage) }
                .subscribe())
        mInteractor.init()
        // onActionStart runs only while no manageable asset is bound. When the subtitle is
        // missing, onActionError gets the current tariff id.
        if (mView.getManageableAsset() == null) {
            mInteractor.onActionStart()
        }
        if (mView.getAssetSubtitle() == null) {
            val tariffId = getTariffId()
            mView.getAssetNumber()
            mInteractor.onActionError(tariffId)
        }
        mView.refreshAsset()
        mView.setAssetActive(true)
        trackScreenView("cp_landing_screen", null)

        // An editable asset goes straight to the deeplink screen. Otherwise the status-check
        // loading screen is tracked and onActionCancel is called; setTariffEligibility later opens
        // the deeplink screen when the asset qualifies.
        if (mView.isAssetEditable()) {
            openDeeplinkScreen()
        } else {
            trackScreenView("cp_user_status_check_loading_screen", null)
            mInteractor.onActionCancel()
        }
        if (isChatOverlayEnabled) {
            // The overlay is attached to the cmd restored from the view's arguments. onDestroy
            // detaches it with null, and onStart and onStop toggle its visibility in between.
            chatOverlayController.attach(mRouter.restoreCmd(mView.getAssetArguments()))
        }
    }

    override fun onStart() {
        super.onStart()
        if (isChatOverlayEnabled) {
            chatOverlayController.setVisible(true)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isChatOverlayEnabled) {
            chatOverlayController.setVisible(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isChatOverlayEnabled) {
            chatOverlayController.attach(null)
        }
    }

    /**
     * DEEPLINK_PLAN_LIST starts at the bundle card and DEEPLINK_DETAIL at the customize-device
     * card. The alternate and SIM-only states start at the tariff-plan card with fromDeeplink
     * true, which leaves the asset disabled. Any other state adds no card.
     */
    private fun openDeeplinkScreen() {
        when (mView.getAssetState()) {
            AssetState.DEEPLINK_PLAN_LIST ->
                showDeviceBundleCard()
            AssetState.DEEPLINK_PLAN_LIST_ALTERNATE, AssetState.DEEPLINK_DETAIL_ALTERNATE, AssetState.DEEPLINK_SIM_ONLY ->
                showTariffPlanScreen(true)
            AssetState.DEEPLINK_DETAIL -> {
                showCustomizeDeviceCard()
            }
            else -> {
            }
        }
    }

    /**
     * Continue action for the current step. Turning auto-select off means cards created from now
     * on wait for the user. Steps not listed, such as SELECT_BUNDLE and IDENTITY_CONFIRMATION,
     * leave transitioning set without doing anything.
     */
    override fun showTariffScreen() {
        autoSelectEnabled = false
        transitioning = true
        when (buyContractFlow) {
            // showPaymentPeriodScreen submits at once for offers that are not deviceless, so this
            // can skip the payment-period card.
            FlowStep.CUSTOMIZE_DEVICE -> showPaymentPeriodScreen()
            FlowStep.SELECT_PAYMENT_PERIOD -> submitFlowStep()
            FlowStep.SELECT_TARIFF_PLAN -> {
                trackLogEvent(buyContractFlow.continueButtonAction, false, null, null, false)
                // The true flag sent with the order request is the same one the tariff-plan card's
                // auto-select completion sends.
                mInteractor.onActionResult(buildOrderRequest(), true)
            }
            // Only expands the card. ContactContinueListener takes the flow on from its continue
            // result.
            FlowStep.ENTER_CONTACT -> cardEnterContact?.expand()
            FlowStep.DELIVERY_ADDRESS -> {
                trackLogEvent(buyContractFlow.continueButtonAction, false,
                        hashMapOf<String, Any>("triggered_blacklistcheck" to if (prolongationConfig.address?.isCheckBlacklistEnabled == true) "yes" else "no"), null, false)
                cardDeliveryAddress?.expand()
            }
            FlowStep.UPFRONT_PAYMENT_METHOD -> {
                trackLogEvent(buyContractFlow.continueButtonAction, false, null, null, false)
                cardUpfrontPayment?.expand()
            }
            FlowStep.CONSENTS -> cardConsents?.expand()

            FlowStep.SUMMARY -> {
                trackLogEvent(buyContractFlow.continueButtonAction, false, null, null, false)
                // The consents card's value is a Pair; its second element goes into createAction
                // as a String.
                val consents = cardConsents?.selectedValue as com.meldalio.oneapp.core.utils.Pair<*, *>?
                val paymentMethodParams = ArrayList<PaymentMethodParam>()

                // A missing upfront choice counts as PAY_AT_DELIVERY, which adds one
                // cash-on-delivery payment param. Any other option leaves the list empty, so
                // requestParam is null. Example: with no upfront card, one param is sent; with
                // PAY_AFTER_CHECKOUT, none is.
                var upfrontPaymentOption = cardUpfrontPayment?.selectedValue as PaymentOption?
                if (upfrontPaymentOption == null) {
                    upfrontPaymentOption = PaymentOption.PAY_AT_DELIVERY
                }
                if (upfrontPaymentOption === PaymentOption.PAY_AT_DELIVERY) {
                    paymentMethodParams.add(PaymentMethodParam(upfrontPaymentOption.typeId, PaymentMethodType.CASH_ON_DELIVERY))
                }
                val requestParam = if (paymentMethodParams.isEmpty()) null else ActionParam(paymentMethodParams)
                // Automated ordering sends an ORDER context; otherwise the request is a LEAD.
                val orderContext = if (prolongationConfig.automatedOrderEnabled) ActionContext.ORDER else ActionContext.LEAD
                // View values win, and the configured category and segment ids fill in when the
                // view has none. The same fallback pattern recurs throughout the class.
                val categoryId = mView.getAssetLabel() ?: prolongationConfig.categoryID
                val segmentId = mView.getAssetDisplayName() ?: prolongationConfig.segmentID
                val serial = mView.getAssetSerial()
                // The contact card's details, which its continue stored. The cast needs the
                // contact to be set: null throws here.
                val profileDetails = contact as ProfileDetails
                // The delivery address is the first element of the address card's Pair result, or
                // null when there is no address card, as in the SIM-only flow.
                val deliveryAddress = (cardDeliveryAddress?.selectedValue as com.meldalio.oneapp.core.utils.Pair<*, *>?)?.first as DeliveryAddress?
                val serviceType = ServiceType(serviceDataManager.profileFromPref.id,
                        profileDetails.full_name,
                        profileDetails.email,
                        mView.getManageableAsset()?.name!!,
                        profileDetails.email,
                        profileDetails.contact_number,
                        deliveryAddress)
                val order = mInteractor.createAction(
                        orderContext,
                        categoryId,
                        segmentId,
                        serial,
                        serviceType,
                        cartId,
                        consents?.second as String?,
                        this.profile,
                        serviceFilter,
                        requestParam,
                        TariffHelper.buildActionOption(prolongationConfig,
                                planTypeSelected == OfferType.SIM_ONLY_OFFERS,
                                mView.getManageableAsset()?.segment == CustomerSegment.B2C))

                // With automated ordering, order payment and PAY_AFTER_CHECKOUT all in place, the
                // order goes to mRouter.applyAction with summary data. The early return then skips
                // showSummary and onActionComplete.
                if (prolongationConfig.automatedOrderEnabled && paymentSettings.cmdUpfrontPaymentMethods.isOrderPaymentEnabled) {
                    val paymentOption = cardUpfrontPayment?.selectedValue as PaymentOption?
                    if (paymentOption != null && paymentOption == PaymentOption.PAY_AFTER_CHECKOUT) {
                        mRouter.applyAction(order, buildSummaryData())
                        return
                    }
                }
                mView.showSummary()
                mInteractor.onActionComplete(order)
            }
            else -> {
            }
        }
    }

    /**
     * Back move. Each branch scrolls by the current card's measured height minus the previous
     * card's cardOffset, and the Runnable given with it completes the move. The z flag only
     * matters on the identity step.
     */
    override fun setTariffVisible(z: Boolean) {
        autoSelectEnabled = false
        if (!::buyContractFlow.isInitialized) {
            mView.finish()
            return
        }
        if (transitioning) {
            return
        }
        transitioning = true
        continueEnabled = true
        (mView as ICmdHostView).setLoading(false)
        mView.setAssetChecked(true)
        when (buyContractFlow) {
            FlowStep.SELECT_BUNDLE -> {
                // Only the plan-list and detail deeplinks leave the screen from the bundle step;
                // other states scroll back to the tariff-plan card.
                if (mView.getAssetState() === AssetState.DEEPLINK_PLAN_LIST || mView.getAssetState() === AssetState.DEEPLINK_DETAIL) {
                    trackScreenView("cp_landing_screen_exit", null)
                    mView.finish()
                } else {
                    // Example: a bundle card 800 px high and a tariff-plan offset of 200 gives a
                    // scroll of 600. With no tariff-plan card the full 800 is used.
                    mView.scrollToCardOffset((cardDeviceBundle as View).measuredHeight - (if (cardTariffPlan == null) 0 else cardTariffPlan!!.cardOffset), BackFromBundleAction(this))
                }
            }

            FlowStep.CUSTOMIZE_DEVICE -> {
                // Outside alternate deeplinks, leaving the customize step drops the chosen filter,
                // so later plan checks see no plan.
                mView.scrollToCardOffset((cardCustomizeDevice as View).measuredHeight - (if (cardDeviceBundle == null) 0 else cardDeviceBundle!!.cardOffset), BackFromCustomizeDeviceAction(this))
                if (!isAlternateDeeplink()) {
                    serviceFilter = null
                }
            }

            FlowStep.SELECT_PAYMENT_PERIOD -> {
                // Unlike the other branches, this one sets the step before scrolling.
                // BackFromPaymentPeriodAction sets no step itself.
                setFlowStep(FlowStep.CUSTOMIZE_DEVICE, false)
                mView.scrollToCardOffset((cardPaymentPeriod as View).measuredHeight - (if (cardCustomizeDevice == null) 0 else cardCustomizeDevice!!.cardOffset), BackFromPaymentPeriodAction(this))
            }

            // In the alternate and SIM-only deeplink states the tariff plan is the first card, so
            // back leaves the screen.
            FlowStep.SELECT_TARIFF_PLAN -> if (mView.getAssetState() == AssetState.DEEPLINK_PLAN_LIST_ALTERNATE ||
                    mView.getAssetState() == AssetState.DEEPLINK_DETAIL_ALTERNATE ||
                    mView.getAssetState() == AssetState.DEEPLINK_SIM_ONLY) {
                trackScreenView("cp_landing_screen_exit", null)
                mView.finish()
            } else {
                // The step to return to depends on the plan type. SIM-only goes back to the bundle
                // card and creates it when the flow began without one. With neither plan type the
                // default CUSTOMIZE_DEVICE step has no card, so the offset is 0 and nothing is
                // reactivated.
                var offset: CmdCard? = null
                var previous = FlowStep.CUSTOMIZE_DEVICE
                if (planTypeSelected == OfferType.CONTRACT_PLAN) {
                    offset = cardPaymentPeriod
                    previous = FlowStep.SELECT_PAYMENT_PERIOD
                } else if (planTypeSelected == OfferType.SIM_ONLY_OFFERS) {
                    if (cardDeviceBundle == null) {
                        createDeviceBundleCard()
                    }
                    offset = cardDeviceBundle
                    previous = FlowStep.SELECT_BUNDLE
                }
                // Ref.ObjectRef boxes the chosen step and card so that BackFromTariffPlanAction
                // reads them when it runs.
                mView.scrollToCardOffset((cardTariffPlan as View).measuredHeight - if (offset != null) offset.cardOffset else 0, BackFromTariffPlanAction(this, Ref.ObjectRef<FlowStep>().apply { element = previous }, Ref.ObjectRef<CmdCard>().apply { element = offset }))
            }

            // With z true the identity card only shows its continue button again; it does not go
            // back.
            FlowStep.IDENTITY_CONFIRMATION -> if (z) {
                cardIdentityConfirmation?.showContinue()
            } else {
                // The previous card is the tariff plan when no plan is selected and this is not an
                // alternate deeplink, and the payment-period card otherwise.
                // BackFromIdentityAction makes the same choice.
                mView.scrollToCardOffset((cardIdentityConfirmation as View).measuredHeight - if (serviceFilter?.characteristics?.plan == null && !isAlternateDeeplink()) if (cardTariffPlan == null) 0 else cardTariffPlan!!.cardOffset else if (cardPaymentPeriod == null) 0 else cardPaymentPeriod!!.cardOffset, BackFromIdentityAction(this))
            }

            // For offers with a device, going back from contact returns to the customize card, and
            // its offset is used in both arms of the inner condition. Deviceless offers go back to
            // the tariff plan or payment period, chosen as on the identity step.
            FlowStep.ENTER_CONTACT -> if (!TariffHelper.isDeviceless(serviceFilter)) {
                mView.scrollToCardOffset((cardEnterContact as View).measuredHeight - if (serviceFilter?.characteristics?.plan == null && !isAlternateDeeplink()) if (cardCustomizeDevice == null) 0 else cardCustomizeDevice!!.cardOffset else if (cardCustomizeDevice == null) 0 else cardCustomizeDevice!!.cardOffset, BackFromContactToCustomizeDeviceAction(this))
            } else {
                mView.scrollToCardOffset((cardEnterContact as View).measuredHeight - if (serviceFilter?.characteristics?.plan == null && !isAlternateDeeplink()) if (cardTariffPlan == null) 0 else cardTariffPlan!!.cardOffset else if (cardPaymentPeriod == null) 0 else cardPaymentPeriod!!.cardOffset, BackFromContactAction(this))
            }

            FlowStep.DELIVERY_ADDRESS -> mView.scrollToCardOffset((cardDeliveryAddress as View).measuredHeight - if (cardEnterContact == null) 0 else cardEnterContact!!.cardOffset, BackFromDeliveryAddressAction(this))
            FlowStep.UPFRONT_PAYMENT_METHOD -> {
                // SIM-only skips the delivery address, so upfront payment sits directly after the
                // contact card.
                val previousOffset = if (planTypeSelected == OfferType.SIM_ONLY_OFFERS) cardEnterContact?.cardOffset
                else cardDeliveryAddress?.cardOffset
                mView.scrollToCardOffset((cardUpfrontPayment as View).measuredHeight - (previousOffset ?: 0), BackFromUpfrontPaymentAction(this))
            }
            FlowStep.CONSENTS -> {
                // Payment counts as enabled when automated ordering and order payment are on and
                // the device upfront or deposit amount is above zero; missing amounts count as
                // 0.0. Example: upfront 0 and deposit 10 give true.
                val paymentEnabled = prolongationConfig.automatedOrderEnabled
                        && paymentSettings.cmdUpfrontPaymentMethods.isOrderPaymentEnabled &&
                        ((serviceFilter?.priceBreakDown?.oneTime?.deviceUpfront?.price?.amount?.toDouble() ?: 0.0) > 0.0 ||
                                (serviceFilter?.priceBreakDown?.oneTime?.deposit?.price?.amount?.toDouble() ?: 0.0) > 0.0)
                // Leaving consents resends the consent payload, tagged with the screen action of
                // the step being returned to.
                submitConsentRequestPayload(
                        if (paymentEnabled)
                            FlowStep.UPFRONT_PAYMENT_METHOD.screenAction
                        else if (planTypeSelected == OfferType.SIM_ONLY_OFFERS)
                            FlowStep.ENTER_CONTACT.screenAction
                        else
                            FlowStep.DELIVERY_ADDRESS.screenAction)
                if (paymentEnabled) {
                    val upfrontOffset = cardUpfrontPayment?.cardOffset
                    mView.scrollToCardOffset((cardConsents as View).measuredHeight - (upfrontOffset ?: 0), BackFromConsentsToUpfrontPaymentAction(this))
                } else {
                    val previousOffset = if (planTypeSelected == OfferType.SIM_ONLY_OFFERS) cardEnterContact?.cardOffset
                    else cardDeliveryAddress?.cardOffset
                    mView.scrollToCardOffset((cardConsents as View).measuredHeight - (previousOffset ?: 0), BackFromConsentsAction(this))
                }
            }
            // Back from the summary returns to the consents step by expanding the asset and
            // reshowing the consents card, with no scroll.
            FlowStep.SUMMARY -> {
                setFlowStep(FlowStep.CONSENTS, false)
                mView.setAssetExpanded(true)
                cardConsents?.show()
                (mView as ICmdHostView).setLoading(false)
            }
            else -> {
            }
        }
    }

    /**
     * Ends in setTariffEnabled(false), which clears loading and checks the asset.
     */
    override fun showTariffPlanDefault() {
        setTariffEnabled(false)
    }

    /**
     * Puts the view into loading and unchecks the asset. The order request (flag false) and its
     * continue tracking are only sent when the customize card has a selection.
     */
    fun submitFlowStep() {
        (mView as ICmdHostView).setLoading(true)
        mView.setAssetChecked(false)
        if (cardCustomizeDevice?.selectedValue != null) {
            trackContinueEvent(buyContractFlow.continueButtonAction, false)
            mInteractor.onActionResult(buildOrderRequest(), false)
        }
    }

    fun showDeviceBundleCard() {
        createDeviceBundleCard()
        mView.addCard(cardDeviceBundle as View)
    }

    /**
     * SELECT_BUNDLE is set before the card is built. The click listener then branches on the pick:
     * a device leads to the customize card; SIM-only leads to the consent flow on an alternate
     * deeplink, otherwise to the tariff-plan card.
     */
    private fun createDeviceBundleCard() {
        setFlowStep(FlowStep.SELECT_BUNDLE, false)
        cardDeviceBundle = mRouter.createPriceCmd(getTariffId(), mView.getAssetSerial(),
                mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                mView.getAssetLabel() ?: prolongationConfig.categoryID,
                mView.getAssetNumber(),
                mView.isAssetEditable(),
                mView.getAssetSubtitle(),
                mView.getAssetPrice(),
                mView.getAssetDescription(),
                buildPlanSummary(),
                isDeeplinkFor("list"),
                isAlternateDeeplink())
        if (cardDeviceBundle != null) {
            cardDeviceBundle!!.setOnCmdCardListener(this)
            cardDeviceBundle!!.setOnDeviceBundleClickListener { tariffInfo ->
                selectedDevice = tariffInfo
                planTypeSelected = if (tariffInfo != null)
                    OfferType.CONTRACT_PLAN
                else
                    OfferType.SIM_ONLY_OFFERS
                if (planTypeSelected == OfferType.CONTRACT_PLAN) {
                    refreshDeviceCard()
                    showCustomizeDeviceCard()
                } else if (isAlternateDeeplink()) {
                    refreshDeviceCard()
                    submitConsentRequestFlow()
                } else {
                    cardDeviceBundle?.refresh()
                    showTariffPlanScreen(false)
                }
            }
        }
    }

    private fun refreshDeviceCard() {
        cardDeviceBundle?.refresh()
    }

    /**
     * "list" matches the plan-list, detail and SIM-only deeplinks, and "detail" matches the two
     * alternate ones. Any other string gives false.
     */
    private fun isDeeplinkFor(targetScreen: String): Boolean {
        return when (targetScreen) {
            "list" -> mView.getAssetState() === AssetState.DEEPLINK_PLAN_LIST
                    || mView.getAssetState() === AssetState.DEEPLINK_DETAIL || mView.getAssetState() === AssetState.DEEPLINK_SIM_ONLY
            "detail" -> mView.getAssetState() === AssetState.DEEPLINK_PLAN_LIST_ALTERNATE || mView.getAssetState() === AssetState.DEEPLINK_DETAIL_ALTERNATE
            else -> false
        }
    }

    fun isAlternateDeeplink(): Boolean {
        return mView.getAssetState() === AssetState.DEEPLINK_PLAN_LIST_ALTERNATE || mView.getAssetState() === AssetState.DEEPLINK_DETAIL_ALTERNATE
    }

    /**
     * Returns a summary only when a filter exists, TariffHelper finds a tariff in it and that
     * tariff has a device option. A miss at any level gives null.
     */
    private fun buildPlanSummary(): PriceSpec? {
        val filter = serviceFilter
        if (filter != null) {
            val tariffSpec = TariffHelper.findTariff(filter)
            if (tariffSpec != null) {
                val contractInfo = TariffHelper.findDeviceOption(tariffSpec)
                if (contractInfo != null) {
                    return PriceSpec(tariffSpec.id, tariffSpec.name,
                            contractInfo.contractAgreement,
                            contractInfo.deviceInstallment)
                }
            }
        }
        return null
    }

    fun showCustomizeDeviceCard() {
        createCustomizeDeviceCard()
        mView.addCard(cardCustomizeDevice as View)
    }

    /**
     * Sets CUSTOMIZE_DEVICE, builds the card with the current device and tariff, and wires
     * continue-enabled, loading, log and card listeners before load() is called.
     */
    private fun createCustomizeDeviceCard() {
        setFlowStep(FlowStep.CUSTOMIZE_DEVICE, false)
        cardCustomizeDevice = mRouter.createTariffCmd(selectedDevice,
                serviceFilter?.let { TariffHelper.findTariff(it) },
                getTariffId(),
                mView.getAssetSerial(),
                mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                mView.getAssetLabel() ?: prolongationConfig.categoryID,
                mView.getAssetDeviceId(),
                mView.getAssetType(),
                mView.isAssetEditable(),
                isAlternateDeeplink())
        if (cardCustomizeDevice != null) {
            cardCustomizeDevice!!.setOnContinueBtnEnabledStateChangeListener { enabled -> setContinueEnabledState(enabled) }
            cardCustomizeDevice!!.setOnContinueBtnLoadingStateChangeListener { loading ->
                val hostView = mView as ICmdHostView
                hostView.setLoading(loading)
            }
            cardCustomizeDevice!!.setOnLogEventsListener(LogEventsForwarder(this))
            cardCustomizeDevice!!.setOnCmdCardListener(this)
        }
        // Auto-select keys are added in pairs only when both values of a pair are non-empty.
        // Example: occurance "24" with an empty period adds neither installment key. When
        // preselection completes, the flow moves on as if continue had been pressed.
        if (autoSelectEnabled) {
            val autoSelectParameters = HashMap<String, String>()
            autoSelectParameters["device.variantId"] = mView.getVariantId()
            if (!mView.getInstallmentOccurance().isNullOrEmpty() && !mView.getInstallmentPeriod().isNullOrEmpty()) {
                autoSelectParameters["installment.occurance"] = mView.getInstallmentOccurance()!!
                autoSelectParameters["installment.period"] = mView.getInstallmentPeriod()!!
            }
            if (!mView.getTariffIdOrNull().isNullOrEmpty()) {
                autoSelectParameters["tariff.id"] = mView.getTariffIdOrNull()!!
            }
            if (!mView.getContractOccurance().isNullOrEmpty() && !mView.getContractPeriod().isNullOrEmpty()) {
                autoSelectParameters["contract.occurance"] = mView.getContractOccurance()!!
                autoSelectParameters["contract.period"] = mView.getContractPeriod()!!
            }
            cardCustomizeDevice?.setAutoSelect(autoSelectParameters)
            cardCustomizeDevice?.setAutoSelectCompleteListener { showPaymentPeriodScreen() }
        }
        cardCustomizeDevice?.load()
    }

    /**
     * Deactivates the asset and hides its details.
     */
    override fun onTryAgain() {
        mView.setAssetActive(false)
        mView.hideAssetDetails()
    }

    /**
     * Tracks continue for the step being left first. For an offer that is not deviceless,
     * submitFlowStep runs right away and no payment-period card is made.
     */
    fun showPaymentPeriodScreen() {
        trackContinueEvent(buyContractFlow.continueButtonAction, false)

        if (!TariffHelper.isDeviceless(serviceFilter)) {
            submitFlowStep()
            return
        }

        trackContinueEvent(FlowStep.SELECT_PAYMENT_PERIOD.screenAction, true)
        setFlowStep(FlowStep.SELECT_PAYMENT_PERIOD, false)

        cardPaymentPeriod = mRouter.createServiceCmd(serviceFilter, getTariffId(), mView.getAssetSerial(),
                mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                mView.getAssetLabel() ?: prolongationConfig.categoryID,
                mView.isAssetEditable(),
                isAlternateDeeplink())
        if (cardPaymentPeriod != null) {
            cardPaymentPeriod!!.setOnContinueBtnEnabledStateChangeListener { enabled -> setContinueEnabledState(enabled) }
        }
        cardPaymentPeriod?.setOnLogEventsListener(LogEventsForwarder(this))
        // With a filter present, the card details are hidden and the customize card refreshes
        // before the new card is shown.
        if (serviceFilter != null) {
            mView.hideCardDetails()
            cardCustomizeDevice?.refresh()
        }
        cardPaymentPeriod?.setOnCmdCardListener(this)

        // Only installment values are preselected here, and completing the preselection submits
        // the step.
        if (autoSelectEnabled) {
            val autoSelectParameters = HashMap<String, String>()
            if (!mView.getInstallmentOccurance().isNullOrEmpty() && !mView.getInstallmentPeriod().isNullOrEmpty()) {
                autoSelectParameters["installment.occurance"] = mView.getInstallmentOccurance()!!
                autoSelectParameters["installment.period"] = mView.getInstallmentPeriod()!!
            }
            cardPaymentPeriod?.setAutoSelect(autoSelectParameters)
            cardPaymentPeriod?.setAutoSelectCompleteListener { submitFlowStep() }
        }

        mView.addCard(cardPaymentPeriod as View)
    }

    /**
     * Enters SELECT_TARIFF_PLAN in loading state. The last card argument is true for alternate
     * deeplinks and for SIM-only, where there is no earlier device step.
     */
    private fun showTariffPlanScreen(fromDeeplink: Boolean) {
        (mView as ICmdHostView).setLoading(true)
        mView.setAssetChecked(false)
        setFlowStep(FlowStep.SELECT_TARIFF_PLAN, fromDeeplink)
        cardTariffPlan = mRouter.createTariffPlanCmd(serviceFilter,
                getTariffId(),
                mView.getAssetNumber(),
                mView.getAssetSerial(),
                mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                mView.getAssetLabel() ?: prolongationConfig.categoryID,
                mView.getTariffCategory() ?: prolongationConfig.tariffCategoryID,
                cartId,
                mView.isAssetEditable(),
                isDeeplinkFor("detail"),
                isAlternateDeeplink() || planTypeSelected == OfferType.SIM_ONLY_OFFERS)
        cardTariffPlan?.apply {
            setOnContinueBtnEnabledStateChangeListener { enabled -> setContinueEnabledState(enabled) }
            setOnContinueBtnLoadingStateChangeListener { loading -> (mView as ICmdHostView).setLoading(loading) }
            setOnCmdCardListener(this@BuyContractPresenter)
            // Only a non-empty tariff id from the view triggers preselection. The completion
            // listener is registered either way and sends the same order request as continue on
            // this step.
            if (autoSelectEnabled && !TextUtils.isEmpty(mView.getTariffIdOrNull())) {
                val autoSelectParameters = HashMap<String, String>()
                autoSelectParameters["tariff.id"] = mView.getTariffIdOrNull()!!
                setAutoSelect(autoSelectParameters)
            }
            setAutoSelectCompleteListener {
                trackLogEvent(buyContractFlow.continueButtonAction, false, null, null, false)
                mInteractor.onActionResult(buildOrderRequest(), true)
            }
        }
        cardTariffPlan?.setOnLogEventsListener(LogEventsForwarder(this))
        if (serviceFilter != null) {
            mView.hideTariffDetails()
            cardPaymentPeriod?.refresh()
        }
        mView.addCard(cardTariffPlan as View)
    }

    /**
     * The alternate plan-list and detail deeplinks show the bundle card after the tariff plan.
     * createDeviceBundleCard resets the step to SELECT_BUNDLE.
     */
    private fun showTariffPlanScreenAlternate() {
        createDeviceBundleCard()
        mView.hideTariffDetails()
        cardTariffPlan?.refresh()
        mView.addCard(cardDeviceBundle as View)
    }

    /**
     * A successful continue on the consents card leads to showOrderPayment.
     */
    internal fun showConsentsCard() {
        trackContinueEvent(FlowStep.CONSENTS.screenAction, true)
        setFlowStep(FlowStep.CONSENTS, false)
        mView.setAssetChecked(false)
        cardConsents = mRouter.createConsentsCmd(cartId,
                serviceFilter,
                planTypeSelected == OfferType.SIM_ONLY_OFFERS,
                profile,
                getTariffId(),
                mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                mView.getAssetLabel() ?: prolongationConfig.categoryID,
                mView.isAssetEditable(),
                mView.getAssetSerial())
        cardConsents?.apply {
            setOnContinueBtnEnabledStateChangeListener { enabled -> setContinueEnabledState(enabled) }
            setOnCmdCardListener(this@BuyContractPresenter)
            setOnContinueActionSuccessListener { showOrderPayment() }
        }
        cardConsents?.setOnLogEventsListener(LogEventsForwarder(this))
        mView.addCard(cardConsents as View)
    }

    /**
     * Cards after the edited one are collected in view order; the edited card itself is collected
     * only when it is a DeviceDetailView. Example: with cards A, B, C, D and B edited, C and D are
     * removed; if B is the device detail card, B, C and D are removed.
     */
    override fun onCardEditClicked(card: CmdCard?) {
        autoSelectEnabled = false
        val cardsToRemove = ArrayList<View>()
        var found = false
        for (view in mView.getCards()) {
            if (view === card) {
                found = true
                // The device detail card itself is removed too; any other edited card stays
                if (view !is DeviceDetailView) {
                    continue
                }
            }
            if (found) {
                cardsToRemove.add(view)
            }
        }
        // Editing the customize card returns the flow to SELECT_BUNDLE, and any card not listed
        // maps to CUSTOMIZE_DEVICE. The step is only set when the removal transition ends.
        val step = when {
            card == cardCustomizeDevice -> FlowStep.SELECT_BUNDLE
            card == cardPaymentPeriod -> FlowStep.SELECT_PAYMENT_PERIOD
            card == cardTariffPlan -> FlowStep.SELECT_TARIFF_PLAN
            card == cardEnterContact -> FlowStep.ENTER_CONTACT
            card == cardDeliveryAddress -> FlowStep.DELIVERY_ADDRESS
            card == cardConsents -> FlowStep.CONSENTS
            card == cardUpfrontPayment -> FlowStep.UPFRONT_PAYMENT_METHOD
            else -> FlowStep.CUSTOMIZE_DEVICE
        }
        val transitionListener = object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                setFlowStep(step, false)
                mView.onCardsRemoved()
            }

            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        }
        // The cast throws for a null card, so callers must pass a real card view.
        val isDeviceDetail = (card as View) is DeviceDetailView
        mView.removeCards(cardsToRemove, transitionListener, !isDeviceDetail)
        for (view in cardsToRemove) {
            // Removing the consents card resends the consent payload with the target step's screen
            // action. The contact and delivery-address views get false for releaseCard because
            // their card fields stay set and are shown again later.
            if (view is ConsentsView) {
                submitConsentRequestPayload(step.screenAction)
            }
            mView.releaseCard(view, view !is PersonalDetailView && view !is DeliveryAddressListView)
        }
        // After a device detail edit, the bundle card is shown again, or created when none exists.
        // Any other edited card is simply shown again.
        if (isDeviceDetail) {
            tariffVisible = true
            if (cardDeviceBundle != null) {
                cardDeviceBundle!!.show()
            } else {
                showDeviceBundleCard()
            }
        } else {
            card.show()
        }
        continueEnabled = true
        (mView as ICmdHostView).setLoading(false)
        mView.setAssetChecked(true)
    }

    /**
     * Sends the current cart, profile, offer and config to the interactor as the "consent"
     * process. maximumNumberOfCombos is forced with !!, so a config without it throws. skipDeposit
     * is sent only for assets that are not editable.
     */
    private fun submitConsentRequestPayload(screenAction: String?) {
        mInteractor.onActionStep(
                ActionStep(
                        cartId,
                        mView.getAssetLabel() ?: prolongationConfig.categoryID,
                        profile?.id,
                        getTariffId(),
                        serviceFilter?.productId,
                        mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                        profile?.profileOwnerId,
                        profile?.getAssetOwnerId(getTariffId()),
                        mView.getAssetSerial(),
                        serviceFilter?.variantId,
                        prolongationConfig.depositEnabled,
                        TariffHelper.priceSpecFor(serviceFilter, prolongationConfig.tariffAgreementName),
                        null,
                        null,
                        if (mView.isAssetEditable()) null else skipDeposit,
                        prolongationConfig.isSubsidyTariffPreDiscount,
                        null,
                        TariffHelper.buildActionOption(prolongationConfig,
                                planTypeSelected == OfferType.SIM_ONLY_OFFERS,
                                mView.getManageableAsset()?.segment == CustomerSegment.B2C),
                        null,
                        CONSENT_PROCESS,
                        prolongationConfig.maximumNumberOfCombos!!.toInt()),
                screenAction)
    }

    private val CONSENT_PROCESS = "consent"
    /**
     * Shows the try-again view; onTryAgain then deactivates the asset.
     */
    override fun showIdentityConfirmation() {
        mView.showTryAgain()
    }

    override fun setProgressOffset(offset: Int) {
        mView.setProgressOffset(offset)
    }

    /**
     * Data and option streams reset the host on error, and data passes false as the last flag.
     * Eligibility and change-status streams close the host, and only eligibility tracks a retry
     * click.
     */
    override fun observeTariffData(): ConsentStream<TariffData> {
        return NetworkErrorComposerFactory.create(mView.viewContext, null, Schedulers.io(), Action("Action.ResetHost"), false)
    }

    override fun observeTariffOptions(): ConsentStream<TariffOption> {
        return NetworkErrorComposerFactory.create(mView.viewContext, null, Schedulers.io(), Action("Action.ResetHost"), true)
    }

    override fun observeTariffEligibility(): ConsentStream<TariffEligibilityResponse> {
        return NetworkErrorComposerFactory.create(mView.viewContext, Runnable { trackScreenView("cp_user_status_check_retry_clicked", null) },
                Schedulers.io(), Action("Action.CloseHost"), true)
    }

    override fun observeTariffChangeStatus(): ConsentStream<IService.TariffChangeStatus> {
        return NetworkErrorComposerFactory.create(mView.viewContext, null, Schedulers.io(), Action("Action.CloseHost"), true)
    }

    override fun setCartId(id: String?) {
        this.cartId = id
    }

    /**
     * The id becomes the asset label, which then overrides the configured category id everywhere
     * the label is read.
     */
    override fun setTariffId(id: String?) {
        mView.setAssetLabel(id)
    }

    /**
     * Stores the cart and clears loading. A device pick then branches on the deeplink state; the
     * two alternate states return early and do not reach the consent flow.
     */
    override fun setTariffIdSelected(id: String?, device: Boolean) {
        cartId = id
        (mView as ICmdHostView).setLoading(false)
        mView.setAssetChecked(true)
        if (device) {
            when (mView.getAssetState()) {
                AssetState.DEEPLINK_PLAN_LIST, AssetState.DEEPLINK_DETAIL, AssetState.DEEPLINK_SIM_ONLY -> {
                    mView.hideCardDetails()
                    cardTariffPlan?.refresh()
                }
                AssetState.DEEPLINK_PLAN_LIST_ALTERNATE -> {
                    showTariffPlanScreenAlternate()
                    return
                }
                // On the alternate detail deeplink, an asset type leads to the customize card;
                // without one, the bundle card follows.
                AssetState.DEEPLINK_DETAIL_ALTERNATE -> {
                    if (mView.getAssetType() != null) {
                        createCustomizeDeviceCard()
                        mView.hideCardDetails()
                        cardTariffPlan?.refresh()
                        mView.addCard(cardCustomizeDevice as View)
                        return
                    }
                    showTariffPlanScreenAlternate()
                    return
                }
                else -> {
                }
            }
        } else {
            // Outside alternate deeplinks, a missing plan means the tariff plan must be chosen
            // first.
            if (!isAlternateDeeplink()) {
                if (serviceFilter?.characteristics?.plan == null) {
                    showTariffPlanScreen(false)
                    return
                }
            }

            mView.hideCardDetails()
            // Refreshes the customize card for offers with a device (only when a filter exists),
            // and the payment-period card for deviceless ones.
            if (!TariffHelper.isDeviceless(serviceFilter)) {
                if (serviceFilter != null) {
                    cardCustomizeDevice?.refresh()
                }
            } else {
                cardPaymentPeriod?.refresh()
            }
        }
        submitConsentRequestFlow()
    }

    /**
     * The identity card comes first only when the profile owner differs from the asset owner,
     * confirmation is enabled and not yet done. Two null owners count as equal, so no identity
     * step is added.
     */
    fun submitConsentRequestFlow() {
        if (profile?.profileOwnerId != profile?.getAssetOwnerId(getTariffId())) {
            val identityConfirmation = prolongationConfig.identityConfirmation
            if (identityConfirmation != null && identityConfirmation.enabled && !identityConfirmed) {
                showIdentityConfirmationCard()
                return
            }
        }
        showEnterContact()
    }

    private fun showIdentityConfirmationCard() {
        trackContinueEvent(FlowStep.IDENTITY_CONFIRMATION.screenAction, true)
        setFlowStep(FlowStep.IDENTITY_CONFIRMATION, false)

        cardIdentityConfirmation = mRouter.createAssetCmd(mView.getManageableAsset())
        cardIdentityConfirmation?.apply {
            setOnCmdCardListener(this@BuyContractPresenter)
            setOnContinueActionSuccessListener { onIdentityConfirmed() }
        }
        mView.addCard(cardIdentityConfirmation as View)
    }

    /**
     * On the first call, if confirmation was enabled, it is marked done and the identity card is
     * refreshed and dropped. On later calls the existing card gets the current cart id and is
     * shown again rather than rebuilt.
     */
    private fun showEnterContact() {

        setFlowStep(FlowStep.ENTER_CONTACT, false)

        if (cardEnterContact == null) {
            val identityConfirmation = prolongationConfig.identityConfirmation
            if (identityConfirmation != null && identityConfirmation.enabled && !identityConfirmed) {
                identityConfirmed = true
                mView.hideCardDetails()
                cardIdentityConfirmation?.refresh()
                cardIdentityConfirmation = null
            }
            cardEnterContact = mRouter.createCmdByPair(getTariffId(), cartId)
            cardEnterContact?.apply {
                setOnContinueBtnEnabledStateChangeListener { enabled -> setContinueEnabledState(enabled) }
                setOnContinueBtnLoadingStateChangeListener { loading -> (mView as ICmdHostView).setLoading(loading) }
                setOnContinueActionSuccessListener(ContactContinueListener(this, this@BuyContractPresenter))
                setOnCmdCardListener(this@BuyContractPresenter)
            }
            cardEnterContact?.apply {
                setOnLogEventsListener(LogEventsForwarder(this@BuyContractPresenter))
            }
        } else {
            (cardEnterContact as PersonalDetailView).setCartsId(cartId)
            cardEnterContact?.show()
        }
        mView.showCard(cardEnterContact as View, !personalDetailShown)
        personalDetailShown = true
    }

    /**
     * Only clears loading; the checked state is left as it is.
     */
    override fun onLoadingDone() {
        (mView as ICmdHostView).setLoading(false)
    }

    /**
     * Uses the price-details action of the current step, so buyContractFlow must be set.
     */
    override fun onPriceDetailsViewed() {
        trackLogEvent(buyContractFlow.priceDetailsViewedAction, false, null, null, false)
    }

    /**
     * Saves the old step for analytics, clears transitioning so back is accepted again, then
     * adjusts the asset for the new step.
     */
    internal fun setFlowStep(_buyContractFlow: FlowStep, fromDeeplink: Boolean) {
        if (::buyContractFlow.isInitialized) {
            previousFlowStep = buyContractFlow
        }
        buyContractFlow = _buyContractFlow
        transitioning = false
        updateViewForStep(_buyContractFlow, fromDeeplink)
    }

    /**
     * Bundle and tariff-plan steps, and the contact through summary steps, make the asset
     * required; the tariff plan from a deeplink stays disabled. Identity confirmation is enabled
     * but not required. Payment-period and upfront-payment steps leave the asset unchanged.
     */
    private fun updateViewForStep(buyContractFlow: FlowStep, fromDeeplink: Boolean) {
        when (buyContractFlow) {
            FlowStep.SELECT_BUNDLE -> {
                mView.setAssetEnabled(false)
                mView.setAssetRequired(true)
            }

            FlowStep.SELECT_TARIFF_PLAN -> {
                mView.setAssetEnabled(!fromDeeplink)
                mView.setAssetRequired(true)
            }

            FlowStep.DELIVERY_ADDRESS,
            FlowStep.ENTER_CONTACT,
            FlowStep.CUSTOMIZE_DEVICE,
            FlowStep.CONSENTS,
            FlowStep.SUMMARY -> {
                mView.setAssetEnabled(true)
                mView.setAssetRequired(true)
            }

            FlowStep.IDENTITY_CONFIRMATION -> {
                mView.setAssetEnabled(true)
                mView.setAssetRequired(false)
            }

            else -> {
            }
        }
    }

    /**
     * Tracks the success screen and passes the confirmation's description and tracking details to
     * the router with the false flag.
     */
    override fun onCardConfirmed(data: TariffData?) {
        trackLogEvent("cp_confirmation_success_screen", false, null, null, false)
        mRouter.updateCmdState(mView.getManageableAsset()?.name,
                data?.description, false,
                data?.orderTracking, data?.orderId)
    }

    override fun onTariffError(throwable: Throwable) {
        analyticsTracker.trackError(throwable,
                serviceFilter,
                getTariffId(),
                mView.getAssetNumber(),
                mView.getAssetLabel() ?: prolongationConfig.categoryID,
                mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                mView.getAssetType(),
                mView.getAssetSubtitle(),
                mView.getAssetPrice(),
                planTypeSelected,
                mView.getAssetSerial(),
                selectedDevice?.position,
                (cardConsents?.selectedValue as com.meldalio.oneapp.core.utils.Pair<*, *>?)?.first,
                previousFlowStep,
                isAlternateDeeplink(),
                cardUpfrontPayment?.selectedValue as PaymentOption?)
    }

    override fun setManageableAsset(manageableAsset: IManageableAsset) {
        mView.bindManageableAsset(manageableAsset)
        mView.setAssetModel(manageableAsset)
    }

    override fun completeTariffFlow() {
        mRouter.initCmds()
    }

    override fun getTariffType(): String? {
        return prolongationConfig.creditCheckFailedCta ?: "app://overview"
    }

    /**
     * A non-empty detail list wins over businessProcesses. Its CONTRACT_PROLONGATION entry
     * decides: qualified opens the deeplink screen; not qualified either reports an already
     * prolonged contract, falls back to tariff change when configured, or deactivates.
     */
    override fun setTariffEligibility(eligibilityResponse: TariffEligibilityResponse) {
        val qualifiedList = eligibilityResponse.tariffOffer?.detail?.takeIf { it.isNotEmpty() }
        if (qualifiedList != null) {
            val eligibility = qualifiedList.firstOrNull { it.businessProcess == BusinessProcess.CONTRACT_PROLONGATION }
            if (eligibility != null) {
                when (eligibility.status) {
                    IMagentaUpgrade.ServiceEligibility.QUALIFIED -> {
                        openDeeplinkScreen()
                    }
                    IMagentaUpgrade.ServiceEligibility.NOT_QUALIFIED -> {
                        trackScreenView("cp_user_status_check_failed", eligibility.reason?.description)
                        if (eligibility.reason?.code == CONTRACT_ALREADY_PROLONGED) {
                            mRouter.updateCmdState(getTariffId(), eligibility.reason?.description,
                                    true, null, null)
                        } else if (prolongationConfig.tariffChangeFallback) {
                            handleTariffChangeEligibility(qualifiedList)
                        } else {
                            mView.setAssetActive(false)
                            mView.hideAssetDetails()
                        }
                    }
                    else -> {
                        mView.setAssetActive(false)
                        mView.hideAssetDetails()
                    }
                }
            } else if (prolongationConfig.tariffChangeFallback) {
                handleTariffChangeEligibility(qualifiedList)
            } else {
                mView.setAssetActive(false)
                mView.hideAssetDetails()
            }
            return
        }
        // Without detail entries, the plain process list is used. Prolongation opens the deeplink
        // screen, tariff change starts onActionMessage when the fallback is on, and anything else
        // deactivates the asset.
        val waysList = eligibilityResponse.tariffOffer?.businessProcesses?.takeIf { it.isNotEmpty() }
        if (waysList != null) {
            if (waysList.contains(BusinessProcess.CONTRACT_PROLONGATION)) {
                openDeeplinkScreen()
            } else if (waysList.contains(BusinessProcess.TARIFF_CHANGE)) {
                if (prolongationConfig.tariffChangeFallback) {
                    val tariffId = getTariffId()
                    // The !! makes a missing asset number throw before onActionMessage is reached.
                    mView.getAssetNumber()!!
                    mInteractor.onActionMessage(tariffId)
                } else {
                    mView.setAssetActive(false)
                    mView.hideAssetDetails()
                }
            } else {
                mView.setAssetActive(false)
                mView.hideAssetDetails()
            }
        } else {
            mView.setAssetActive(false)
            mView.hideAssetDetails()
        }
    }

    /**
     * A pending change clears the cmd for the decrypted number, and any other status stores the
     * asset number under it. A null status deactivates the asset.
     */
    override fun setTariffChangeStatus(changeStatus: IService.TariffChangeStatus?) {
        if (changeStatus != null) {
            if (changeStatus == IService.TariffChangeStatus.PENDING_TARIFF_CHANGE) {
                mRouter.clearCmd(displayMsisdnAlt)
            } else {
                mView.getAssetLabel()
                mView.getAssetDisplayName()
                mView.getAssetSerial()
                mRouter.setCmdValue(displayMsisdnAlt, mView.getAssetNumber())
            }
        } else {
            mView.setAssetActive(false)
            mView.hideAssetDetails()
        }
    }

    /**
     * Only the first TARIFF_CHANGE entry is checked, and it must be QUALIFIED. Otherwise the asset
     * is deactivated.
     */
    private fun handleTariffChangeEligibility(qualifiedList: List<ServiceEligibility>) {
        val eligibility = qualifiedList
                .filter { it.businessProcess == BusinessProcess.TARIFF_CHANGE }
                .firstOrNull()
        if (eligibility != null &&
                eligibility.status == IMagentaUpgrade.ServiceEligibility.QUALIFIED) {
            val tariffId = getTariffId()
            mView.getAssetNumber()!!
            mInteractor.onActionMessage(tariffId)
        } else {
            mView.setAssetActive(false)
            mView.hideAssetDetails()
        }
    }

    /**
     * Only a ValidationException whose code is listed in CODE_EXCEPTION_CREDIT_CHECK is handled.
     * The flow stays enabled only when the caller allows it and the config permits continuing
     * after a failed credit check; every other throwable is ignored.
     */
    override fun setTariffEnabledForCredit(enabled: Boolean, throwable: Throwable) {
        if (throwable is ValidationException && ValidationException.CODE_EXCEPTION_CREDIT_CHECK.contains(throwable.code.toString())) {
            trackLogEvent("cp_credit_check_failed", false, null, null, false)
            mView.setTariffEnabled(enabled && prolongationConfig.enableFlowOnCreditFailed)
        }
    }

    override fun hideProgressOnly() {
        mView.setAssetActive(false)
    }

    /**
     * Separates "API error with no text", returned as an empty string, from "not an API error",
     * returned as null.
     */
    override fun getErrorMessage(throwable: Throwable): String? {
        if (throwable is RetrofitException) {
            val apiError = throwable.error
            if (apiError != null) {
                val message = apiError.message
                return if (message == null || message.isEmpty())
                    ""
                else
                    apiError.message
            }
        }
        return null
    }

    /** The delivery address card is made for the cart the bundle update opened. */
    internal fun validateCartsId() {
        // Throws IllegalArgumentException before any delivery address card is created when no cart
        // id is set.
        requireNotNull(cartId) { "No cart for the delivery address" }
    }

    /**
     * The consent choices are the first element of the consents Pair, cast to a List of Consent.
     * Without a consents card they are null.
     */
    internal fun buildSummaryData(): CmdHandler {
        return CmdHandler(
                serviceFilter,
                getTariffId(),
                mView.getAssetNumber(),
                mView.getAssetLabel() ?: prolongationConfig.categoryID,
                mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                mView.getAssetType(),
                mView.getManageableAsset()?.name,
                mView.getManageableAsset()?.label,
                mView.getAssetSubtitle(),
                mView.getAssetPrice(),
                planTypeSelected,
                mView.getAssetSerial(),
                selectedDevice?.position,
                (cardConsents?.selectedValue as com.meldalio.oneapp.core.utils.Pair<*, *>?)?.first as List<Consent>?,
                previousFlowStep,
                isAlternateDeeplink(),
                cartId)
    }

    /**
     * Carries the same cart, profile, offer and config fields as the consent payload, named ORDER
     * or LEAD by the automated-order setting. It throws likewise when maximumNumberOfCombos is
     * missing.
     */
    internal fun buildOrderRequest(): ActionOutcome {
        return ActionOutcome(
                cartId,
                if (prolongationConfig.automatedOrderEnabled)
                    ActionContext.ORDER.orderName
                else
                    ActionContext.LEAD.orderName,
                mView.getAssetLabel() ?: prolongationConfig.categoryID,
                profile?.id,
                getTariffId(),
                serviceFilter?.productId,
                mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                profile?.profileOwnerId,
                profile?.getAssetOwnerId(getTariffId()),
                mView.getAssetSerial(),
                serviceFilter?.variantId,
                prolongationConfig.depositEnabled,
                TariffHelper.priceSpecFor(serviceFilter, prolongationConfig.tariffAgreementName),
                null,
                null,
                if (mView.isAssetEditable())
                    null
                else
                    skipDeposit,
                prolongationConfig.isSubsidyTariffPreDiscount,
                TariffHelper.buildActionOption(prolongationConfig, planTypeSelected == OfferType.SIM_ONLY_OFFERS,
                        mView.getManageableAsset()?.segment == CustomerSegment.B2C),
                prolongationConfig.maximumNumberOfCombos!!.toInt())
    }

    internal fun trackContinueEvent(screenAction: String?, isPaymentTariff: Boolean) {
        analyticsTracker.trackContinue(screenAction,
                serviceFilter,
                getTariffId(),
                mView.getAssetNumber(),
                mView.getAssetLabel() ?: prolongationConfig.categoryID,
                mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                mView.getAssetType(),
                mView.getAssetSubtitle(),
                mView.getAssetPrice(),
                planTypeSelected,
                mView.getAssetSerial(),
                selectedDevice?.position,
                (cardConsents?.selectedValue as com.meldalio.oneapp.core.utils.Pair<*, *>?)?.first,
                previousFlowStep,
                isPaymentTariff,
                isAlternateDeeplink(),
                null,
                cardUpfrontPayment?.selectedValue as PaymentOption?)
    }

    /**
     * A non-null filter argument replaces the presenter's filter for this event only. The bundle
     * is passed on unchanged beside the built params.
     */
    internal fun trackLogEvent(event: String?, success: Boolean, bundle: HashMap<String, Any>?, filter: ServiceFilter?, isPaymentTariff: Boolean) {
        analyticsTracker.trackLogEvent(event,
                analyticsTracker.buildEventParams(filter ?: serviceFilter,
                        getTariffId(),
                        mView.getAssetNumber(),
                        mView.getAssetLabel() ?: prolongationConfig.categoryID,
                        mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                        mView.getAssetType(),
                        mView.getAssetSubtitle(),
                        mView.getAssetPrice(),
                        planTypeSelected,
                        mView.getAssetSerial(),
                        selectedDevice?.position,
                        (cardConsents?.selectedValue as com.meldalio.oneapp.core.utils.Pair<*, *>?)?.first,
                        previousFlowStep,
                        success,
                        isAlternateDeeplink(),
                        cardUpfrontPayment?.selectedValue as PaymentOption?,
                        isPaymentTariff),
                bundle)
    }

    private fun trackScreenView(screenName: String, reason: String?) {
        analyticsTracker.trackScreenView(screenName,
                getTariffId(),
                mView.getAssetNumber(),
                mView.getAssetSubtitle(),
                mView.getAssetPrice(),
                isAlternateDeeplink(),
                mView.getAssetLabel() ?: prolongationConfig.categoryID,
                mView.getAssetDisplayName() ?: prolongationConfig.segmentID,
                reason)
    }

    override fun setProfile(profile: IProfile?) {
        this.profile = profile
    }

    override fun getTariffTitle(): String? {
        return prolongationConfig.tariffAgreementName
    }

    /**
     * Reloads the payment-period or tariff-plan card when that is the current step. Any other step
     * resends the consent payload for itself.
     */
    override fun onTariffDeclined() {
        when (buyContractFlow) {
            FlowStep.SELECT_PAYMENT_PERIOD -> cardPaymentPeriod?.reload()
            FlowStep.SELECT_TARIFF_PLAN -> cardTariffPlan?.reload()
            else -> submitConsentRequestPayload(buyContractFlow.screenAction)
        }
    }

    /**
     * A null filter keeps the previous one, but the asset is still enabled and required.
     */
    override fun setFilter(filter: ServiceFilter?) {
        if (filter != null) {
            this.serviceFilter = filter
        }
        mView.setAssetEnabled(true)
        mView.setAssetRequired(true)
    }

    override fun isTariffAvailable(): Boolean {
        return prolongationConfig.showMsisdnInHeader
    }

    /**
     * Ends loading and restores the checked state the cards last reported.
     */
    override fun hideTariffScreen() {
        (mView as ICmdHostView).setLoading(false)
        mView.setAssetChecked(continueEnabled)
    }

    /**
     * Coming back to the screen clears a back move that never finished.
     */
    override fun onResume() {
        super.onResume()
        transitioning = false
    }

    override fun resetTariff() {
        mRouter.resetCmds()
    }

    /**
     * Every card's continue-enabled listener ends here, so the asset's checked state follows
     * whichever card reported last.
     */
    internal fun setContinueEnabledState(enable: Boolean) {
        continueEnabled = enable
        mView.setAssetChecked(enable)
    }

    /**
     * Loading and the checked state are set to opposite values.
     */
    override fun setTariffEnabled(enabled: Boolean) {
        (mView as ICmdHostView).setLoading(enabled)
        mView.setAssetChecked(!enabled)
    }

    override fun setTariffVisibleFlag(visible: Boolean) {
        tariffVisible = visible
    }

    override fun refreshTariff() {
        mView.setAssetActive(false)
        mView.hideAssetDetails()
    }

    /**
     * Moves on to consents only when a payment option is selected. With none selected the upfront
     * card stays open.
     */
    internal fun onUpfrontPaymentSelected() {
        if (cardUpfrontPayment?.selectedValue as PaymentOption? != null) {
            mView.hideCardDetails()
            cardUpfrontPayment?.refresh()
            showConsentsCard()
        }
    }

    /**
     * Tracks the continue action of the step being left, then does nothing more unless consents
     * were selected. Otherwise it moves to SUMMARY and shows the summary button text, or the
     * address text for PAY_AFTER_CHECKOUT under automated order payment.
     */
    private fun showOrderPayment() {
        trackLogEvent(buyContractFlow.continueButtonAction, false, null, null, false)
        if (cardConsents?.selectedValue != null) {
            trackContinueEvent(FlowStep.SUMMARY.screenAction, true)
            setFlowStep(FlowStep.SUMMARY, false)
            mView.hideCardDetails()
            cardConsents?.refresh()

            if (prolongationConfig.automatedOrderEnabled && paymentSettings.cmdUpfrontPaymentMethods.isOrderPaymentEnabled) {
                val paymentOption = cardUpfrontPayment?.selectedValue as PaymentOption?
                if (paymentOption != null && paymentOption == PaymentOption.PAY_AFTER_CHECKOUT) {
                    mView.showOrderPayment(R.string.paymentOption_showAddress)
                    return
                }
            }
            mView.showOrderPayment(R.string.paymentOption_showSummary)
        }
    }

    /**
     * Tracks the identity step's continue action before the contact card takes over.
     */
    private fun onIdentityConfirmed() {
        trackLogEvent(buyContractFlow.continueButtonAction, false, null, null, false)
        showEnterContact()
    }
}


// Leaving the consents step goes back to the upfront payment card.
internal class BackFromConsentsToUpfrontPaymentAction(private val presenter: BuyContractPresenter) : Runnable {
    /**
     * The card view is removed before its field is nulled, because the removal casts that field.
     */
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        presenter.mView.removeCard(presenter.cardConsents as View)
        presenter.cardConsents = null
        presenter.setFlowStep(FlowStep.UPFRONT_PAYMENT_METHOD, false)
        presenter.cardUpfrontPayment?.activate()
    }
}

internal class ContactContinueListener(
    private val card: CmdCard?,
    private val presenter: BuyContractPresenter
) : CmdCard.ContinueSuccessListener {
    /**
     * The result is stored as the contact even on failure. Only success goes on, either to
     * consents for SIM-only offers or to the delivery address step.
     */
    override fun onSuccess(success: Boolean) {
        presenter.contact = presenter.cardEnterContact?.getResult() as Contact?
        if (success) {
            presenter.mView.hideKeyboard()
            presenter.cardEnterContact?.complete()
            // SIM-only offers need no delivery address
            if (presenter.planTypeSelected == OfferType.SIM_ONLY_OFFERS) {
                presenter.showConsentsCard()
                return
            }
            presenter.setFlowStep(FlowStep.DELIVERY_ADDRESS, false)
            // The first pass builds the address card and runs validateCartsId first, so a missing
            // cart id throws before the card exists. Later passes reuse the card with the current
            // cart id.
            if (presenter.cardDeliveryAddress == null) {
                val router = presenter.mRouter
                val arguments = presenter.buildSummaryData()
                presenter.validateCartsId()
                presenter.cardDeliveryAddress = router.createDeliveryAddressCard(arguments, presenter.cartId)
                presenter.cardDeliveryAddress?.let {
                    it.setOnContinueBtnEnabledStateChangeListener(DeliveryAddressContinueStateListener(presenter))
                    it.setOnCmdCardListener(presenter)
                    it.setOnContinueActionSuccessListener(DeliveryAddressContinueListener(presenter))
                    it.setOnContinueBtnLoadingStateChangeListener(DeliveryAddressLoadingStateListener(presenter))
                }
                presenter.cardDeliveryAddress?.setOnLogEventsListener(LogEventsForwarder(presenter))
            } else {
                (presenter.cardDeliveryAddress as DeliveryAddressListView).setCartsId(presenter.cartId)
                presenter.cardDeliveryAddress?.activate()
            }
            presenter.mView.showCard(presenter.cardDeliveryAddress as View, !presenter.deliveryAddressCardShown)
            presenter.deliveryAddressCardShown = true
        }
    }
}

/**
 * The step is restored before the tariff-plan card is removed. A null previous card, as in the
 * default CUSTOMIZE_DEVICE case, leaves nothing reactivated.
 */
internal class BackFromTariffPlanAction(
    private val presenter: BuyContractPresenter,
    private val previousStep: Ref.ObjectRef<FlowStep>,
    private val previousCard: Ref.ObjectRef<CmdCard>
) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(false)
        presenter.setFlowStep(previousStep.element, false)
        presenter.mView.removeCard(presenter.cardTariffPlan as View)
        presenter.cardTariffPlan = null
        previousCard.element?.activate()
    }
}

/**
 * Going back from the bundle card returns to the tariff-plan step and card.
 */
internal class BackFromBundleAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(false)
        presenter.setFlowStep(FlowStep.SELECT_TARIFF_PLAN, false)
        presenter.mView.removeCard(presenter.cardDeviceBundle as View)
        presenter.cardDeviceBundle = null
        presenter.cardTariffPlan?.activate()
    }
}

/**
 * Logs each unread count and passes it to the view.
 */
internal class UnreadChatCountConsumer(private val presenter: BuyContractPresenter) : Consumer<Int> {
    override fun accept(count: Int) {
        Logger.debug("OAChat : - Unread count - $count")
        presenter.mView.setUnreadChatCount(count)
    }
}

/**
 * Sets no step itself, because setTariffVisible already set CUSTOMIZE_DEVICE before scrolling.
 */
internal class BackFromPaymentPeriodAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.updateBackNavigation()
        presenter.mView.removeCard(presenter.cardPaymentPeriod as View)
        presenter.cardPaymentPeriod = null
        presenter.cardCustomizeDevice?.activate()
    }
}

/**
 * The card's screenEvent becomes trackLogEvent's success flag and flush becomes its
 * isPaymentTariff flag. A null cart falls back to the presenter's filter.
 */
internal class LogEventsForwarder(private val presenter: BuyContractPresenter) : CmdCard.LogEventsListener {
    override fun logEvent(
        action: String,
        cart: ServiceFilter?,
        params: HashMap<String, Any>?,
        screenEvent: Boolean,
        flush: Boolean
    ) {
        // Arguments are reordered here: trackLogEvent takes screenEvent before params and cart.
        presenter.trackLogEvent(action, screenEvent, params, cart, flush)
    }
}

internal class DeliveryAddressContinueListener(private val presenter: BuyContractPresenter) : CmdCard.ContinueSuccessListener {
    override fun onSuccess(success: Boolean) {
        if (success) {
            // Continues only when the address card returns a Pair result.
            if (presenter.cardDeliveryAddress?.getResult() as Pair<*, *>? != null) {
                presenter.mView.hideKeyboard()
                presenter.cardDeliveryAddress?.complete()
                // An upfront payment step is only needed when something has to be paid in advance
                if (presenter.prolongationConfig.automatedOrderEnabled
                    && presenter.paymentSettings.cmdUpfrontPaymentMethods.isOrderPaymentEnabled
                    && ((presenter.serviceFilter?.priceBreakDown?.oneTime?.deviceUpfront?.price?.amount?.toDouble() ?: 0.0) > 0.0
                            || (presenter.serviceFilter?.priceBreakDown?.oneTime?.deposit?.price?.amount?.toDouble() ?: 0.0) > 0.0)
                ) {
                    val step = FlowStep.UPFRONT_PAYMENT_METHOD
                    presenter.trackContinueEvent(step.screenAction, true)
                    presenter.setFlowStep(step, false)
                    // The primary button stays disabled until the new upfront card reports
                    // continue enabled.
                    presenter.mView.setPrimaryButtonEnabled(false)
                    // The flag is true only when a deposit price exists and is not free. A missing
                    // deposit price defaults isFree to true and so gives false.
                    presenter.cardUpfrontPayment = presenter.mRouter.createUpfrontPaymentCard(
                        presenter.cartId,
                        !(presenter.serviceFilter?.priceBreakDown?.oneTime?.deposit?.price?.isFree ?: true)
                    )
                    presenter.cardUpfrontPayment?.let {
                        it.setOnContinueBtnEnabledStateChangeListener(UpfrontPaymentContinueStateListener(presenter))
                        it.setOnCmdCardListener(presenter)
                        it.setOnContinueActionSuccessListener(UpfrontPaymentContinueListener(presenter))
                        it.setOnContinueBtnLoadingStateChangeListener(UpfrontPaymentLoadingStateListener(presenter))
                    }
                    presenter.cardUpfrontPayment?.setOnLogEventsListener(LogEventsForwarder(presenter))
                    presenter.mView.addCard(presenter.cardUpfrontPayment as View)
                    return
                }
                presenter.showConsentsCard()
            }
        }
    }
}

/**
 * Passes only counts above zero.
 */
internal object BuyContractPositiveCountFilter : Predicate<Int> {
    override fun test(count: Int): Boolean = count > 0
}

/**
 * Forwards the delivery address card's continue state to the shared continue handling.
 */
internal class DeliveryAddressContinueStateListener(private val presenter: BuyContractPresenter) : ContinueButtonCard.ContinueEnabledListener {
    override fun onContinueEnabledChanged(enabled: Boolean) {
        presenter.setContinueEnabledState(enabled)
    }
}

/**
 * Passes each count to the view's badge.
 */
internal class BuyContractBadgeCountConsumer(private val presenter: BuyContractPresenter) : Consumer<Int> {
    override fun accept(count: Int) {
        presenter.mView.setBadgeCount(count)
    }
}

/**
 * The contact card is collapsed, not removed, so its field stays set and showEnterContact later
 * shows it again.
 */
internal class BackFromContactToCustomizeDeviceAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        presenter.mView.setCardExpanded(presenter.cardEnterContact as View, false)
        presenter.cardCustomizeDevice?.activate()
        presenter.setFlowStep(FlowStep.CUSTOMIZE_DEVICE, false)
    }
}

/**
 * Only a successful continue goes on to the consents step.
 */
internal class UpfrontPaymentContinueListener(private val presenter: BuyContractPresenter) : CmdCard.ContinueSuccessListener {
    override fun onSuccess(success: Boolean) {
        if (success) {
            presenter.onUpfrontPaymentSelected()
        }
    }
}

/**
 * Collapses the contact card for deviceless offers and goes back to the tariff plan or payment
 * period, using the same choice as setTariffVisible.
 */
internal class BackFromContactAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        presenter.mView.setCardExpanded(presenter.cardEnterContact as View, false)
        // Without a selected plan the flow returns to the tariff plan selection
        if (presenter.serviceFilter?.characteristics?.plan == null && !presenter.isAlternateDeeplink()) {
            presenter.setFlowStep(FlowStep.SELECT_TARIFF_PLAN, false)
            presenter.cardTariffPlan?.activate()
            return
        }
        presenter.setFlowStep(FlowStep.SELECT_PAYMENT_PERIOD, false)
        presenter.cardPaymentPeriod?.activate()
    }
}

/**
 * Shows the address card's loading on the host's primary button.
 */
internal class DeliveryAddressLoadingStateListener(private val presenter: BuyContractPresenter) : ContinueButtonCard.LoadingStateListener {
    override fun onLoadingStateChanged(loading: Boolean) {
        (presenter.mView as ICmdHostView).setPrimaryButtonLoadingStatus(loading)
    }
}

/**
 * Shows the upfront card's loading on the host's primary button.
 */
internal class UpfrontPaymentLoadingStateListener(private val presenter: BuyContractPresenter) : ContinueButtonCard.LoadingStateListener {
    override fun onLoadingStateChanged(loading: Boolean) {
        (presenter.mView as ICmdHostView).setPrimaryButtonLoadingStatus(loading)
    }
}

/**
 * Forwards the upfront card's continue state to the shared continue handling.
 */
internal class UpfrontPaymentContinueStateListener(private val presenter: BuyContractPresenter) : ContinueButtonCard.ContinueEnabledListener {
    override fun onContinueEnabledChanged(enabled: Boolean) {
        presenter.setContinueEnabledState(enabled)
    }
}

/**
 * The back button stays visible only when the return target is the payment-period card.
 */
internal class BackFromIdentityAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(presenter.serviceFilter?.characteristics?.plan != null || presenter.isAlternateDeeplink())
        presenter.mView.setCardExpanded(presenter.cardIdentityConfirmation as View, false)
        if (presenter.serviceFilter?.characteristics?.plan == null && !presenter.isAlternateDeeplink()) {
            presenter.setFlowStep(FlowStep.SELECT_TARIFF_PLAN, false)
            presenter.cardTariffPlan?.activate()
            return
        }
        presenter.setFlowStep(FlowStep.SELECT_PAYMENT_PERIOD, false)
        presenter.cardPaymentPeriod?.activate()
    }
}

/**
 * Returns the host's setter as a function value bound to that host.
 */
internal fun primaryButtonLoadingStatusSetter(hostView: ICmdHostView): (Boolean) -> Unit =
    hostView::setPrimaryButtonLoadingStatus

/**
 * When no bundle card exists, for example after DEEPLINK_DETAIL opened the customize card
 * directly, a new bundle card is created instead of reactivating one.
 */
internal class BackFromCustomizeDeviceAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(false)
        presenter.setFlowStep(FlowStep.SELECT_BUNDLE, false)
        presenter.mView.removeCard(presenter.cardCustomizeDevice as View)
        presenter.cardCustomizeDevice = null
        presenter.cardDeviceBundle?.let {
            it.activate()
            return
        }
        presenter.showDeviceBundleCard()
    }
}

/**
 * Returns to contact for SIM-only and to delivery address otherwise, matching the order in which
 * the steps were created.
 */
internal class BackFromUpfrontPaymentAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        presenter.mView.removeCard(presenter.cardUpfrontPayment as View)
        presenter.cardUpfrontPayment = null
        if (presenter.planTypeSelected == OfferType.SIM_ONLY_OFFERS) {
            presenter.setFlowStep(FlowStep.ENTER_CONTACT, false)
            presenter.cardEnterContact?.activate()
            return
        }
        presenter.setFlowStep(FlowStep.DELIVERY_ADDRESS, false)
        presenter.cardDeliveryAddress?.activate()
    }
}

/**
 * The step is set before the address card collapses. The card stays in place so
 * ContactContinueListener can reactivate it.
 */
internal class BackFromDeliveryAddressAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        presenter.setFlowStep(FlowStep.ENTER_CONTACT, false)
        presenter.mView.setCardExpanded(presenter.cardDeliveryAddress as View, false)
        presenter.cardEnterContact?.activate()
    }
}

/**
 * Passes every count for contract plans and only zero for SIM-only offers.
 */
internal class CartCountFilter(private val presenter: BuyContractPresenter) : Predicate<Int> {
    override fun test(count: Int): Boolean = presenter.planTypeSelected != OfferType.SIM_ONLY_OFFERS || count == 0
}

/**
 * Mirrors the upfront back move, but starts from consents when no upfront payment step was needed.
 */
internal class BackFromConsentsAction(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.mView.setBackButtonVisible(true)
        presenter.mView.removeCard(presenter.cardConsents as View)
        presenter.cardConsents = null
        if (presenter.planTypeSelected == OfferType.SIM_ONLY_OFFERS) {
            presenter.setFlowStep(FlowStep.ENTER_CONTACT, false)
            presenter.cardEnterContact?.activate()
            return
        }
        presenter.setFlowStep(FlowStep.DELIVERY_ADDRESS, false)
        presenter.cardDeliveryAddress?.activate()
    }
}
