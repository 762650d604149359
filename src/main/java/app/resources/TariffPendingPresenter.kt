/*
 * Runs the screen that confirms a pending tariff change, reacting to lifecycle calls and to
 * results that the interactor passes back. showPendingDetail stores the pending detail, fills the
 * view with a content card, an info item and one item per new plan, and disables the button until
 * the form emits validity. Each validity emission records a click event per plan and sends a
 * confirm request built from that same detail. showConfirmation and showError then record a
 * success or failure event per plan, and showConfirmation routes to the confirmation screen. Live
 * chat overlay state follows onCreate, onStart, onStop and onDestroy, but only when the overlay
 * setting is on.
 */
package app.resources

import android.annotation.SuppressLint
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import com.meldalio.oneapp.service.api.request.TariffConfirmRequest
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse
import com.meldalio.oneapp.service.data.entities.tariffupgrade.Order
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffPendingDetail
import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The settings provider is a Dagger Lazy, so get() builds it on first use and returns that same
 * instance on later calls.
 */
class TariffPendingPresenter(view: TariffConfirmContract.TariffConfirmView, router: TariffConfirmContract.TariffConfirmRouter, interactor: TariffConfirmContract.TariffConfirmInteractor, private val resources: LanguageService, private val cmsSettings: IServiceCmsSettings, val analytics: AnalyticsTracker2, val assetManager: AssetManager, val sidGenerator: AnalyticsConfig, private val liveChatController: LiveChatController, val sidHashGenerator: HashUtil, private val helpAndSupportSettingsProvider: Lazy<IHelpAndSupportSettingsProvider>) : BasePresenter<TariffConfirmContract.TariffConfirmView, TariffConfirmContract.TariffConfirmRouter, TariffConfirmContract.TariffConfirmInteractor>(view, router, interactor), TariffConfirmContract.TariffConfirmPresenter {
    /**
     * Set only when the detail has at least one new plan. The validity handler, showConfirmation
     * and showError all read it and do nothing per plan while it is null.
     */
    private var pendingDetail: TariffPendingDetail? = null
    private var orders: List<Order>? = null
    /**
     * Assigned only in the onCreate branch where mView.isValid() is true. It is the fallback
     * contact when mView.getProduct() is null.
     */
    private var selectedAsset: IManageableAsset? = null

    /**
     * A null anywhere in the settings chain gives false, so the overlay counts as enabled only
     * when the final flag is explicitly true.
     */
    private fun isChatOverlayEnabled() =
        helpAndSupportSettingsProvider.get().getHelpAndSupportSettings()?.getLiveChat()?.chatOverlay()?.enableChatOverlayOnTariff() == true

    override fun onCreate() {
        super.onCreate()
        mView.setLoading(isChatOverlayEnabled())
        // A count of 0 always passes the first filter, and other counts pass only while chat is
        // inactive. Every passing count updates the title. skip(1) drops the first passing count,
        // so the message is shown only for later positive counts. Example with chat inactive:
        // counts 2, 0, 3 set the title three times, while 2 is skipped, 0 is filtered out, and
        // only 3 shows a message.
        mCompositeDisposable.add(liveChatController.getUnreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it == 0 || !liveChatController.isChatActive() }
                .doOnNext {
                    Logger.debug("OAChat : - Unread count - $it")
                    mView.showTitle(it)
                }
                .skip(1)
                .filter { it > 0 }
                .doOnNext { mView.showMessageRes(it) }
                .subscribe())
        // In the valid branch the tariff name drives both the service id and the asset lookup.
        // Otherwise the view's product is shown as the contact.
        if (mView.isValid()) {
            mView.showServiceId(sidGenerator.createContact(mView.getTariffName(), true))
            mView.getTariffName()?.let {
                selectedAsset = mInteractor.findAsset(it)
                mView.showContact(selectedAsset)
            }
        } else {
            mView.showContact(mView.getProduct())
        }
        // Enabled here, and disabled again in showPendingDetail once plans arrive.
        mView.setButtonEnabled(true)
        mInteractor.init()
        mForm = FormValidator.create()
        mForm.input(mView.getPriceInfo())
        // The handler ignores the emitted value, so each emission tracks a click per plan and then
        // sends a confirm request.
        mForm.validity().subscribe {
            pendingDetail?.let {
                Observable.fromIterable(it.newPlans).subscribe { offer ->
                    val asset: IManageableAsset? = assetManager.getAsset(offer.productId)
                    analytics.track("confirm_button_clicked", AnalyticsEvent.create().apply {
                        values.put("sid", offer.productId?.let { sidGenerator.generateSid(it, true) })
                        values.put("sid_hash", offer.productId?.let { HashUtil.hash(it) })
                        // "Unknown" is sent when no asset matches the plan's productId.
                        values.put("service", if (asset == null) "Unknown" else CategoryMapper.toAnalyticsName(asset.category)) // obtain service category
                        values.put("planName", offer.name)
                        values.put("planId", offer.id)
                        values.put("amount", offer.price?.taxIncludedAmount)
                        values.put("currency", offer.price?.currencyCode)
                        // recurrenceDuration is null for plans without a recurring charge period.
                        values.put("recurrenceDuration", if (offer.hasRecurringChargePeriod()) offer.recurringChargePeriod.key else null)
                    })
                }

            }

            // This also runs when pendingDetail is still null; the request is then built with null
            // orders.
            mInteractor.confirmTariff(buildConfirmRequest(pendingDetail))
        }
        if (isChatOverlayEnabled()) {
            // The detail provider is registered only with the overlay on, but onDestroy always
            // clears it.
            liveChatController.setDetailProvider(mRouter.getDetailProvider(mView.getTariffName()))
        }
    }

    override fun onStart() {
        super.onStart()
        if (isChatOverlayEnabled()) {
            liveChatController.setActive(true)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isChatOverlayEnabled()) {
            liveChatController.setActive(false)
        }
    }

    override fun onDestroy() {
        // The provider is cleared before the base class tears down, so the controller drops the
        // router's provider when this presenter goes away.
        liveChatController.setDetailProvider(null)
        super.onDestroy()
    }

    override fun getTariffId(): String? {
        return mView.getTariffName()
    }

    /**
     * The valid branch passes the selected asset's category, which is null if the asset lookup
     * failed. The other branch needs getProduct() to be non-null, because the !! throws
     * NullPointerException on null.
     */
    override fun hideProgress() {
        when {
            mView.isValid() -> {
                mRouter.openDetail(mView.getTariffName(), selectedAsset?.category)
            }
            else -> {
                mRouter.openProduct(mView.getProduct()!!)
            }
        }
    }

    override fun showConfirmation(response: TariffConfirmResponse) {
        // Per-plan analytics are recorded only when the response has orders and a pending detail
        // was stored. Routing at the end of the method happens in every case.
        if (response.orders?.isNotEmpty() == true) {
            // The local copies let Kotlin smart-cast the nullable property and the response's
            // orders inside the lambda.
            val pendingDetail = pendingDetail
            val orders = response.orders
            if (pendingDetail != null) {
                Observable.fromIterable(pendingDetail.newPlans).subscribe { offer ->
                    val asset: IManageableAsset? = assetManager.getAsset(offer.productId)
                    // A plan counts as successful if any order has the same offerId and productId
                    // and a successful completion. Example: plan (A, p1) with orders [(A, p1,
                    // failed), (A, p1, success)] is a success.
                    val successful = isOrderSuccessful(offer.id, offer.productId, orders)
                    analytics.track(if (successful) "confirm_pending_tariff_change_success_screen" else "confirm_pending_tariff_change_failure_screen",
                            AnalyticsEvent.create().apply {
                                values.put("sid", offer.productId?.let { sidGenerator.generateSid(it, true) })
                                values.put("sid_hash", offer.productId?.let { HashUtil.hash(it) })
                                values.put("service", if (asset == null) "Unknown" else CategoryMapper.toAnalyticsName(asset.category)) // obtain service category
                                values.put("planName", offer.name)
                                values.put("planId", offer.id)
                                values.put("amount", offer.price?.taxIncludedAmount)
                                values.put("currency", offer.price?.currencyCode)
                                values.put("recurrenceDuration", if (offer.hasRecurringChargePeriod()) offer.recurringChargePeriod.key else null)
                                if (!successful) {
                                    val orderErrMes = findOrderErrorMessage(offer.id, offer.productId, orders)
                                    // A null or empty message is sent as an empty error string.
                                    values.put("error", if (orderErrMes.isNullOrEmpty()) "" else orderErrMes)
                                }
                            })
                }
            }
        }
        // The view's product is preferred, and selectedAsset is used only when the product is
        // null.
        mRouter.openConfirmation(mView.getProduct() ?: selectedAsset, response)
    }

    /**
     * Records a failure event for each plan with the throwable attached as errorMessage. No
     * routing happens here.
     */
    override fun showError(e: Throwable) {
        pendingDetail?.let {
            Observable.fromIterable(it.newPlans).subscribe { offer ->
                val asset: IManageableAsset? = assetManager.getAsset(offer.productId)
                analytics.track("confirm_pending_tariff_change_failure_screen", AnalyticsEvent.create().apply {
                    values.put("sid", offer.productId?.let { sidGenerator.generateSid(it, true) })
                    values.put("sid_hash", offer.productId?.let { HashUtil.hash(it) })
                    values.put("service", if (asset == null) "Unknown" else CategoryMapper.toAnalyticsName(asset.category)) // obtain service category
                    values.put("planName", offer.name)
                    values.put("planId", offer.id)
                    values.put("amount", offer.price?.taxIncludedAmount)
                    values.put("currency", offer.price?.currencyCode)
                    values.put("recurrenceDuration", if (offer.hasRecurringChargePeriod()) offer.recurringChargePeriod.key else null)
                }.add("errorMessage", e))
            }
        }
    }

    /**
     * Suppresses lint's check on the ignored results of the subscribe calls below.
     */
    @SuppressLint("CheckResult")
    override fun showPendingDetail(pendingDetail: TariffPendingDetail) {
        // Content visibility depends only on tariffChangeEnable, not on whether any plans exist.
        if (pendingDetail.tariffChangeEnable) {
            mView.showContent()
        }
        if (pendingDetail.newPlans?.isNotEmpty() == true) {
            this.pendingDetail = pendingDetail
            mView.setButtonEnabled(false)
            orders = pendingDetail.orders
            // URL clicks on the card are forwarded to this presenter's openUrl.
            mView.showEvent(StaticContentCardListItem(StaticContentCardListItem.Content(resources.getString(R.string.content_title), resources.getString(R.string.content_text), object : StaticContentCardListItemView.OnUrlClickListener {
                override fun onClick(url: String) {
                    this@TariffPendingPresenter.openUrl(url)
                }
            }, false)))

            mView.showEvent(TariffInfoItem(resources.getString(R.string.info_title), R.drawable.ic_info))

            // Plans are handled in list order: each is cleared of preselection, tracked, and added
            // to the view as an offer item.
            Observable.fromIterable(pendingDetail.newPlans).subscribe {
                it.apply {
                    this.preselected = false
                }

                val asset: IManageableAsset? = assetManager.getAsset(it.productId)

                analytics.track("confirm_pending_tariff_change_screen", AnalyticsEvent.create().apply {
                    values.put("sid", it.productId?.let { sidGenerator.generateSid(it, true) })
                    values.put("sid_hash", it.productId?.let { HashUtil.hash(it) })
                    values.put("service", if (asset == null) "Unknown" else CategoryMapper.toAnalyticsName(asset.category)) // obtain service category
                    values.put("planName", it.name)
                    values.put("amount", it.price?.taxIncludedAmount)
                    values.put("currency", it.price?.currencyCode)
                    values.put("planId", it.id)
                    values.put("recurrenceDuration", if (it.hasRecurringChargePeriod()) it.recurringChargePeriod.key else null)
                })

                mView.showEvent(OfferPlanItem(it))
            }
        } else {
            // With null or empty plans nothing is stored, and the user goes straight to
            // confirmation with a null response.
            mRouter.openConfirmation(mView.getProduct() ?: selectedAsset, null)
        }
    }

    override fun getPendingObservable(): ConsentStream<TariffPendingDetail> {
        DetailsViewFactory.initialize()
        // Both stream getters initialize the factory and create a stream on the io scheduler; they
        // differ only in the action name.
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), Action("Action.CloseHost"))
    }

    override fun getConfirmObservable(): ConsentStream<TariffConfirmResponse> {
        DetailsViewFactory.initialize()
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), Action("Action.ResetHost"))
    }

    override fun isPending(): Boolean {
        // Returns the CMS flag directly, as isConfirmed and isLoading also do.
        return cmsSettings.isEnableAdditionalRecurrenceOptions
    }

    override fun isConfirmed(): Boolean {
        return cmsSettings.isHideDiscountedCalculation
    }

    override fun showLoading() {
        mRouter.openBottomSheet()
    }

    override fun isLoading(): Boolean {
        return cmsSettings.isMsisdnInHeaderForTCEnabled
    }

    companion object {
        /**
         * The request's orders are changed in place. Each product offer whose offerId matches a
         * plan id gets that plan's name, and a later duplicate id overwrites an earlier one.
         * Example: offer "B" with plans [A, B:"Max"] becomes offerName "Max". Unmatched offers
         * keep their name.
         */
        private fun buildConfirmRequest(pendingDetail: TariffPendingDetail?): TariffConfirmRequest {
            val orders = pendingDetail?.orders
            orders?.forEach {
                val productOffers = it.productOffers
                productOffers?.forEach {
                    pendingDetail?.newPlans?.forEach { plan ->
                        if (plan.id == it.offerId) it.offerName = plan.name
                    }
                }
            }
            return TariffConfirmRequest(orders)
        }

        private fun isOrderSuccessful(offerId: String?, productId: String?, orders: List<TariffConfirmResponse.Order>): Boolean {
            // A linear scan that returns true on the first order matching both ids and reporting
            // success.
            for (order in orders) {
                if (order.offerId == offerId && order.productId == productId && order.completion?.isSuccess == true) {
                    return true
                }
            }
            return false
        }

        private fun findOrderErrorMessage(offerId: String?, productId: String?, orders: List<TariffConfirmResponse.Order>): String? {
            // Returns the message of the first order matching both ids, whether or not that order
            // succeeded, and null when no order matches.
            for (order in orders) {
                if (order.offerId == offerId && order.productId == productId) {
                    return order.completion?.error?.message
                }
            }
            return null
        }
    }
}
