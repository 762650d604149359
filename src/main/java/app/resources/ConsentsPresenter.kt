/*
 * Drives the consent step of an order flow, keeping three parallel states in step: consentModels
 * (a depth-first flattened tree of consent data), consentItems (the rows shown in the list,
 * including expanded children) and selectedConsentIds (which consents are ticked). onCreate sets
 * up the info, comment and disclaimer sections. It then either starts the interactor or calls
 * loadConsents(null) straight away, and loadConsents rebuilds the models and rows. Toggles spread
 * down to children and up to parents, may send an ActionStep to update the cart, and refresh the
 * submit button. getConsentsForView turns the flat models back into a nested request tree for cart
 * updates and order submission.
 */
package app.resources

import android.content.res.Resources
import android.view.View
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.utils.Pair
import io.reactivex.schedulers.Schedulers

/**
 * isInitialFlow is only read when building an ActionStep, where it becomes predictedCharges unless
 * the view is contract-only.
 */
class ConsentsPresenter(
    view: ConsentsView,
    router: ConsentsRouter,
    interactor: ConsentsInteractor,
    private val isInitialFlow: Boolean,
    private val orderData: OrderData,
    private val languageService: LanguageService
) : ConsentsContract, BasePresenter<ConsentsView, ConsentsRouter, ConsentsInteractor>(view, router, interactor) {

    /**
     * Holds "<id> <new state>", for example "newsletter true", and is passed to updateOrder both
     * on toggle and on retry.
     */
    private var lastToggledConsent: String? = null
    /**
     * Stays null until a toggle that affects the cart, so retryOrder does nothing before the first
     * such toggle.
     */
    private var consentRequest: ActionStep? = null
    /**
     * Every entry is cast to ConsentItem by the helpers below, so only ConsentItem rows may be
     * stored here; placeholder and retry rows go to the view only.
     */
    private var consentItems = ArrayList<BaseItem<*>>()
    /**
     * Parents come before their children once flattened; it feeds the mandatory check and request
     * building.
     */
    private var consentModels = ArrayList<ConsentModel>()
    /**
     * A set, so ticking an already ticked id is a no-op; insertion order is kept.
     */
    private var selectedConsentIds = LinkedHashSet<String>()
    /**
     * Collects (row index, item) for rows whose tick changed through propagation; a non-empty list
     * makes onConsentToggled call removeConsentItems and then clear it.
     */
    private var consentIndexPairs = ArrayList<Pair<Int, BaseItem<*>>>()
    /**
     * Copied into every new ConsentItem.Config; setConsentsEnabled changes it.
     */
    private var isEnabled = true

    override fun getLastToggledConsent(): String? = lastToggledConsent

    override fun onCreate() {
        super.onCreate()

        // For your information section
        orderData.forYourInformation?.let {
            // Both flags are nullable, so comparing with true treats null as false.
            if (it.showBasicInfo == true || it.showSimInfo == true) {
                if (it.showBasicInfo == true) {
                    mView.setBasicInfoVisible(it.showBasicInfo)
                }
                // The SIM hint is shown only when both the current and the new SIM kind are known.
                mView.getTariffInfo()?.simType?.run {
                    if (currentSim != null && newSim != null) {
                        mView.setSimInfoVisible(it.showSimInfo)
                        // A new ESIM gives sameEsim when current is also ESIM, else
                        // esimNotSupported; a new physical SIM gives sameSim only for the
                        // identical physical kind (nano to nano), so nano to micro gives
                        // simNotSupported; any other kind gives simNotSupported.
                        val id = when (newSim) {
                            SimKind.ESIM -> if (currentSim != newSim) StringIds.f_forYourInformation_esimNotSupported else StringIds.f_forYourInformation_sameEsim
                            SimKind.PHYSICAL_MINISIM, SimKind.PHYSICAL_NANOSIM, SimKind.PHYSICAL_MICROSIM -> if (currentSim == newSim) StringIds.f_forYourInformation_sameSim else StringIds.f_forYourInformation_simNotSupported
                            else -> StringIds.f_forYourInformation_simNotSupported
                        }
                        mView.setSimInfoDescription(
                            languageService.t(id),
                            when (newSim!!) {
                                SimKind.ESIM -> DrawableIds.ic_no_esim
                                else -> DrawableIds.ic_no_sim
                            }
                        )
                    }
                }
            }
        }

        // Order comment
        orderData.orderComment?.let {
            if (it.enabled == true) {
                orderData.orderComment?.inputLimit?.let { limit ->
                    if (limit != 0) {
                        mView.getOrderCommentInput().setMaxLength(limit)
                    }
                }
                mView.showOrderComment()
            }
        }

        // Disclaimer
        mView.setDisclaimerVisible(orderData.showDisclaimerOnSummary)

        // With ConsentSource.NONE nothing is fetched and only the terms and ebill rows are built,
        // from orderData.
        if (orderData.consentSource != ConsentSource.NONE) {
            mInteractor.init()
        } else {
            loadConsents(null)
        }
    }

    override fun showInitialConsents() {
        // Replaces the list with a single placeholder row; consentItems is left untouched.
        mView.setConsents(arrayListOf(PlaceholderItem()))
    }

    /**
     * Models list marketing consents first, followed by terms and ebill, while the row list puts
     * terms and ebill first and the marketing consents after them.
     */
    override fun loadConsents(marketingConsent: List<ConsentModel>?) {
        consentModels.clear()
        marketingConsent?.run { consentModels.addAll(this) }

        var itemCollection = ArrayList<BaseItem<*>>()

        // Term and conditions
        orderData.termsAndCondition?.let {
            if (it.enabled) {
                createTermsConsent(it).run {
                    consentModels.add(this)
                    // Config arguments: enabled flag, position 0, no parent label, this model,
                    // first-child flag true.
                    itemCollection.add(ConsentItem(ConsentItem.Config(isEnabled, 0, null, this, true)))
                }
            }
        }

        // Ebill consent
        if (isEbillConsentApplicable()) {
            createEbillConsent(orderData.ebillConsent!!).run {
                consentModels.add(this)
                itemCollection.add(ConsentItem(ConsentItem.Config(isEnabled, 0, null, this, true)))
            }
        }

        marketingConsent?.takeIf { it.isNotEmpty() }?.run {
            // A parent position of -1 gives top-level marketing rows position 0. The first-row
            // flag goes to the first marketing row only when no terms or ebill row came before it.
            buildChildItems(null, -1, itemCollection, this, itemCollection.size == 0)

            val consentList = ArrayList<ConsentModel>()
            // For example, two marketing consents each with one child plus the tnc model give 3
            // models but 5 flattened entries, so the list is replaced. Walking the tree also sets
            // parentId and fills selectedConsentIds.
            flattenConsents(null, consentList, consentModels)
            if (consentModels.size != consentList.size) {
                consentModels.clear()
                consentModels.addAll(consentList)
            }

            consentItems.clear()
        }

        consentItems.addAll(itemCollection)

        // An empty row list shows the retry button, which calls mInteractor.refresh.
        if (consentItems.isNotEmpty()) {
            mView.setConsents(itemCollection)
            refreshSubmitEnabled()
        } else {
            showActionButton()
        }

        (mView as ICmdCard).getListener()?.onConsentsLoaded()
    }

    /**
     * Visits in pre-order, setting each model's parentId to its enclosing id (null at the top
     * level) and recording its tick state.
     */
    private fun flattenConsents(parentId: String?, target: MutableList<ConsentModel>, source: List<ConsentModel>) {
        source.forEach { consent ->
            consent.parentId = parentId
            target.add(consent)
            updateSelectedIds(consent)
            if (consent.subConsents?.isNotEmpty() == true) {
                flattenConsents(consent.id, target, consent.subConsents!!)
            }
        }
    }

    /**
     * The fixed id "tnc" is matched as a string in setConsentsEnabled and onConsentToggled.
     */
    private fun createTermsConsent(terms: TermsAndCondition): ConsentModel = ConsentModel(
        "tnc",
        languageService.t(StringIds.f_consents_toc_title).toString(),
        languageService.t(StringIds.f_consents_tnc_description).toString(),
        true,
        true,
        false,
        null,
        null,
        null,
        createLink(terms.ctaUrl, StringIds.f_consents_toc_link),
        null,
        null,
        true
    )

    /**
     * The fixed id "ebill" is matched as a string in setConsentsEnabled and onConsentToggled.
     */
    private fun createEbillConsent(ebillConsent: EbillConsent): ConsentModel = ConsentModel(
        "ebill",
        languageService.t(StringIds.f_consents_ebill_title).toString(),
        languageService.t(StringIds.f_consents_ebill_description).toString(),
        false,
        true,
        true,
        null,
        null,
        null,
        createLink(ebillConsent.ctaUrl, StringIds.f_consents_ebill_link),
        null,
        null,
        true
    )

    private fun createLink(url: String?, linkLabelId: Int): LinkInfo? {
        // A null or empty URL gives the model no link; otherwise the label is the localized text
        // for linkLabelId.
        return if (url.isNullOrEmpty()) {
            null
        } else LinkInfo(
            languageService.t(linkLabelId).toString(), null, url
        )
    }

    override fun showActionButton() {
        // Shows one retry row; consentItems and the models keep their contents.
        mView.setConsents(
            arrayListOf(
                ActionButtonItem(
                    ActionButtonItem.Config(
                        text1 = languageService.t(StringIds.f_consents_button_retry_title),
                        text2 = languageService.t(StringIds.f_consents_button_retry_text),
                        action = View.OnClickListener { mInteractor.refresh() }
                    )
                )
            )
        )
    }

    override fun setConsentsEnabled(enabled: Boolean) {
        isEnabled = enabled

        // Disabling removes child rows (rows with a parent label) from both the presenter's list
        // and the view's list, leaving top-level rows only.
        if (!isEnabled) {
            // Only allow direct consents to be listed
            consentItems.takeIf { it.isNotEmpty() }?.removeAll {
                (it as ConsentItem).options.label != null
            }
            mView.getConsents()?.takeIf { it.isNotEmpty() }?.removeAll {
                (it as ConsentItem).options.label != null
            }
        }

        // forEach returns Unit rather than null, so notifyConsentsChanged runs whenever the list
        // was non-empty.
        consentItems.takeIf { it.isNotEmpty() }
            ?.forEach {
                val optionsState: ConsentItem = (it as ConsentItem)
                optionsState.options.enabled = enabled
                if (!isEnabled) {
                    // Clears options.selected, the flag toggleSubConsents reads as "expanded"; the
                    // models and selectedConsentIds keep their ticks.
                    optionsState.options.selected = false
                }
            }
            ?.run {
                mView.notifyConsentsChanged()
            }

        // While disabled, flag consents whose deselection loses a discount
        var showError = false
        if (!isEnabled) {
            if (hasMarketingDiscount()) {
                val tncItemSelected = selectedConsentIds.any { id -> id == "tnc" }
                // Example: a discount exists and there are 4 models. If tnc is unticked and the
                // terms are enabled (or absent, which defaults to true), 3 ticked ids are
                // expected, so 3 selected ids means no error and 2 means an error.
                val allRequiredSelected = if (!tncItemSelected) {
                    val tncInCollection =
                        orderData.termsAndCondition?.enabled ?: true
                    if (tncInCollection) consentModels.size - 1 else consentModels.size
                } else {
                    consentModels.size
                }

                if (selectedConsentIds.size != allRequiredSelected) {
                    showError = true
                }
            }
            // The ebill check runs only when the marketing check has not already raised the error.
            if (!showError && isEbillConsentApplicable()) {
                showError = !selectedConsentIds.contains("ebill")
            }
        }

        mView.setConsentsErrorVisible(showError)

        val attribs = HashMap<String, String>()
        attribs["errorMessage"] = languageService.t(StringIds.f_consents_button_submit_error).toString()
        // The snackbar error event, carrying the localized submit error message, is logged only
        // when disabling.
        if (!isEnabled) {
            val events: LogEvents? = (mView as ICmdCard).getLogEventsListener()
            events?.logEvent("cp_summary_confirmation_snackbar_error", null, attribs, false, false)
        }
    }

    /**
     * Returns null when no consent source is set.
     */
    override fun getConsentSourceName(): String? = orderData.consentSource?.sourceName

    override fun openLink(link: String?) {
        if (link != null) {
            mRouter.openUrl(link)
        }
    }

    override fun getCartId(): String? = mView.getCartId()

    override fun hasMarketingDiscount(): Boolean {
        // A discount counts only when it is non-null and non-zero.
        return orderData.marketingConsentDiscount != null && orderData.marketingConsentDiscount != 0.0
    }

    private fun isEbillConsentApplicable(): Boolean {
        // Example: a SIM-only view needs ebillConsent.enabled set to SIM_ONLY_FLOW or BOTH; a null
        // ebillConsent makes the consent not applicable.
        val flow = if (mView.isSimOnly()) EbillFlow.SIM_ONLY_FLOW else EbillFlow.DEVICE_FLOW
        val ebillApplicable = orderData.ebillConsent?.enabled == flow || orderData.ebillConsent?.enabled == EbillFlow.BOTH
        return ebillApplicable && hasEbillDiscountForSegment()
    }

    private fun hasEbillDiscountForSegment(): Boolean {
        // B2B profiles read b2bDiscount and all others read b2cDiscount; a null discount is not
        // equal to 0.00, so it counts as a discount.
        val discount = if (mView.getProfile()?.getSegment(mView.getAssetId()) == Segment.B2B) {
            orderData.ebillConsent?.b2bDiscount
        } else {
            orderData.ebillConsent?.b2cDiscount
        }
        return discount != 0.00
    }

    override fun onConsentToggled(item: ConsentModel) {
        // The new state is the opposite of the current tick, so a ticked "newsletter" gives
        // "newsletter false".
        lastToggledConsent = "${item.id} ${!item.checkboxSelected}"
        applyConsentSelection(!item.checkboxSelected, item)

        // Update the cart
        if (item.id != "tnc" && (item.id == "ebill"
                && isEbillConsentApplicable() || item.id != "ebill" && !(orderData.marketingConsentDiscount == null || orderData.marketingConsentDiscount == 0.0))
        ) {
            // maximumNumberOfCombos must be set, because !! throws on null.
            consentRequest = ActionStep(
                cartId = mView.getCartId(),
                catalogId = mView.getCatalogId(),
                userId = mView.getProfile()?.id,
                assetId = mView.getAssetId(),
                productId = mView.getTariffInfo()?.productId,
                offerType = mView.getOfferType(),
                poId = mView.getProfile()?.profileOwnerId,
                assetOwnerId = mView.getProfile()?.getAssetOwnerId(mView.getAssetId()),
                billingAccountId = mView.getBillingAccountId(),
                deviceVariantId = mView.getTariffInfo()?.variantId,
                option = OptionsFactory.createActionOption(
                    orderData,
                    mView.isSimOnly(),
                    mView.getProfile()?.getSegment(mView.getAssetId()) == Segment.B2C
                ),
                priceSpec = OptionsFactory.createPriceSpec(mView.getTariffInfo(), orderData.tariffAgreementName),
                deposit = orderData.depositEnabled,
                consents = getConsentsForView(),
                predictedCharges = if (mView.isContractOnly()) null else isInitialFlow,
                baxOrderingAvailable = orderData.isSubsidyTariffPreDiscount,
                source = "consent",
                maximumNumberOfCombos = orderData.maximumNumberOfCombos!!.toInt()
            )

            // consentRequest is kept so retryOrder can resend the same step.
            mInteractor.updateOrder(lastToggledConsent, consentRequest!!)
        }

        // Rows changed through propagation are refreshed by the view, after which the recorded
        // indices are cleared.
        if (consentIndexPairs.isNotEmpty()) {
            mView.removeConsentItems()
            consentIndexPairs.clear()
        }

        refreshSubmitEnabled()
    }

    private fun applyConsentSelection(selected: Boolean, consent: ConsentModel?) {
        // Nothing changes unless the consent has a row in consentItems.
        val model = consent!!
        (findConsentItem(model.id) as ConsentItem?)?.run {
            model.checkboxSelected = selected

            // The copy in consentModels with the same id is updated too, in case it is a different
            // instance.
            consentModels.firstOrNull { it.id == model.id }?.checkboxSelected = selected
            updateSelectedIds(model)

            if (model.subConsents?.isNotEmpty() == true) {
                applyToSubConsents(model, selected)
            }

            // Update parent if necessary
            if (options.label != null) {
                // Walks up the label chain. Example: parent P has children A and B, with A ticked;
                // ticking B ticks P and records its row, then P's own parent is checked. The walk
                // stops when a parent's tick is unchanged or its row is not listed.
                var parentModel = this.options
                while (parentModel.label != null) {
                    val parentItemState = findConsentItem(parentModel.label!!) as ConsentItem? ?: break

                    // Only select if all children are selected
                    var enableParent = true
                    // A parent with no sub-consents keeps enableParent true.
                    if (parentItemState.options.item.subConsents?.isNotEmpty() == true) {
                        parentItemState.options.item.subConsents!!.forEach {
                            if (!it.checkboxSelected) {
                                enableParent = false
                            }
                        }
                    }
                    if (parentItemState.options.item.checkboxSelected != enableParent) {
                        parentItemState.options.item.checkboxSelected = enableParent
                        updateSelectedIds(parentItemState.options.item)
                        recordItemIndex(parentItemState)
                        parentModel = parentItemState.options
                    } else {
                        break
                    }
                }
            }
        }
    }

    private fun applyToSubConsents(consentModel: ConsentModel, selected: Boolean) {
        consentModel.subConsents?.forEach {
            // Only children whose tick differs are changed, so a child that already matches is not
            // descended into.
            if (it.checkboxSelected != selected) {
                it.checkboxSelected = selected
                updateSelectedIds(it)
                val stateView = findConsentItem(it.id)
                (stateView as ConsentItem?)?.let { recordItemIndex(it) }

                if (it.subConsents?.isNotEmpty() == true) {
                    it.subConsents?.forEach { _ ->
                        applyToSubConsents(it, selected)
                    }
                }
            }
        }
    }

    /**
     * Adds a pair for each row with a matching model id, storing the position in consentItems.
     */
    private fun recordItemIndex(stateItem: ConsentItem) {
        var index = 0
        consentItems.forEach {
            val child = it as ConsentItem
            if (child.options.item.id == stateItem.options.item.id) {
                consentIndexPairs.add(Pair(index, child))
            }
            index++
        }
    }

    private fun updateSelectedIds(consent: ConsentModel) {
        if (consent.checkboxSelected) {
            selectedConsentIds.add(consent.id)
        } else {
            selectedConsentIds.remove(consent.id)
        }
    }

    /**
     * Returns null when the consent has no row, for example a child of a collapsed parent.
     */
    private fun findConsentItem(consentId: String): BaseItem<*>? {
        return consentItems.firstOrNull { consentId == (it as ConsentItem).options.item.id }
    }

    private fun refreshSubmitEnabled() {
        (mView as ICmdCard).setSubmitEnabled(areMandatoryConsentsSelected())
    }

    /**
     * Checks the flattened models, so mandatory children count too; an empty list gives true.
     */
    private fun areMandatoryConsentsSelected(): Boolean {
        var isSelected = true
        consentModels.forEach {
            if (it.mandatory && !selectedConsentIds.contains(it.id)) {
                isSelected = false
            }
        }
        return isSelected
    }

    override fun getConsentsForView(): List<ConsentRequestItem> {
        val consents = ArrayList<ConsentRequestItem>()
        consentModels.forEach { model ->
            if (model.parentId == null) {
                val consentSelected = selectedConsentIds.contains(model.id)
                consents.add(
                    ConsentRequestItem(
                        model.mandatory,
                        model.id,
                        model.name,
                        model.privacyProfileTypeCharId,
                        model.privacyProfileTypeVersion,
                        model.version,
                        consentSelected,
                        getSelectionLabel(consentSelected),
                        buildSubConsents(if (model.subConsents?.isNotEmpty() == true) ArrayList() else null, model.subConsents)
                    )
                )
            }
        }
        return consents
    }

    /**
     * With a null collection nothing is added and null is returned.
     */
    private fun buildSubConsents(collection: MutableList<ConsentRequestItem>?, subs: List<ConsentModel>?): MutableList<ConsentRequestItem>? {
        subs?.takeIf { it.isNotEmpty() }?.forEach { model ->
            val consentSelected = selectedConsentIds.contains(model.id)
            collection?.add(
                ConsentRequestItem(
                    model.mandatory,
                    model.id,
                    model.name,
                    model.privacyProfileTypeCharId,
                    model.privacyProfileTypeVersion,
                    model.version,
                    consentSelected,
                    getSelectionLabel(consentSelected),
                    buildSubConsents(if (model.subConsents?.isNotEmpty() == true) ArrayList() else null, model.subConsents)
                )
            )
        }
        return collection
    }

    private fun getSelectionLabel(selected: Boolean): String {
        val labelId = if (selected) StringIds.f_packageOption_selected else StringIds.f_packageOption_notSelected
        return languageService.t(labelId).toString()
    }

    override fun toggleSubConsents(optionConfig: ConsentItem.Config?) {
        optionConfig?.run {
            // Here options.selected means the row is expanded, so true collapses it and false
            // expands it.
            if (selected) {
                val opt = if (!(optionConfig.item.subConsents.isNullOrEmpty())) optionConfig else null
                opt?.let {
                    var startRemoval = -1
                    var endRemoval = -1
                    var index = 0
                    consentItems.forEach {
                        val consentItem = it as ConsentItem
                        if (consentItem.options.label == optionConfig.item.id) {
                            if (startRemoval == -1) {
                                // Found the first child
                                startRemoval = index
                            }
                            if (startRemoval != -1) {
                                // Found another child
                                endRemoval = index
                            }
                            // Example: parent at 2 with children at 3 and 4, where child 4 is
                            // expanded with 2 subs. endRemoval becomes 4 + 2 = 6, so rows 3 to 6,
                            // a count of 4, are removed.
                            if (consentItem.options.selected) {
                                // Include the expanded sub consents of this child
                                endRemoval += consentItem.options.item.subConsents?.size ?: 0
                            }
                        }
                        index++
                    }
                    if (startRemoval == -1 || endRemoval == -1) {
                        // A non-local return that leaves toggleSubConsents entirely when no child
                        // rows were found.
                        return
                    }

                    val itemsToRemove = ArrayList<BaseItem<*>>()
                    collectDescendants(itemsToRemove, optionConfig)
                    consentItems.removeAll(itemsToRemove)
                    it.selected = false
                    mView.removeConsents(startRemoval, endRemoval - startRemoval + 1, itemsToRemove)
                }
            } else if (optionConfig.item.subConsents != null) {
                // Children are inserted right after the parent row, at the parent's position + 1
                // with the parent id as their label; the list then scrolls by 100
                // density-independent pixels.
                val index = indexOfConsent(optionConfig.item.id)

                index.takeIf { it != -1 }
                    ?.run {
                        val itemsToAdd = arrayListOf<BaseItem<*>>()
                        buildChildItems(optionConfig.item.id, optionConfig.position, itemsToAdd, optionConfig.item.subConsents!!, true)
                        consentItems.addAll(this + 1, itemsToAdd)
                        optionConfig.selected = true
                        mView.insertConsents(this + 1, itemsToAdd.size, itemsToAdd)
                        (mView as ICmdCard).getListener()?.scrollBy((Resources.getSystem().displayMetrics.density * 100.0f).toInt())
                    }
            }
        }
    }

    /**
     * Descends only into children that are themselves expanded, matching the rows actually shown.
     */
    private fun collectDescendants(results: ArrayList<BaseItem<*>>, parentConfig: ConsentItem.Config) {
        consentItems.forEach {
            val consentItem = it as ConsentItem
            if (consentItem.options.label != null && consentItem.options.label == parentConfig.item.id) {
                results.add(consentItem)
                if (consentItem.options.selected) {
                    collectDescendants(results, consentItem.options)
                }
            }
        }
    }

    /**
     * Returns the first row index whose model id matches, or -1.
     */
    private fun indexOfConsent(consentId: String): Int {
        var index = 0
        consentItems.forEach {
            if (consentId == (it as ConsentItem).options.item.id) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Only the first added row gets the first-child flag, and only when isFirstChild is true.
     */
    private fun buildChildItems(parentLabel: String?, parentPosition: Int, target: ArrayList<BaseItem<*>>, subConsents: List<ConsentModel>, isFirstChild: Boolean) {
        var firstChild = isFirstChild
        subConsents.forEach {
            target.add(ConsentItem(ConsentItem.Config(isEnabled, parentPosition + 1, parentLabel, it, firstChild)))
            if (firstChild) {
                firstChild = false
            }
        }
    }

    override fun getNetworkErrorHandler(): ConsentStream<TariffOption> {
        // prepare is called before every create.
        NetworkErrorComposerFactory.prepare()
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), Action2("Action.ResetHost"), true)
    }

    override fun onCartCreated(cartId: String?) {
        mView.setCartId(cartId)
        setProgressVisible(false)
        // The progress indicator is hidden either way; submit becomes visible only once a cart id
        // exists.
        if (cartId != null) {
            (mView as ICmdCard).setSubmitVisible(true)
        }
    }

    override fun onCartError() {
        setProgressVisible(false)
    }

    override fun setProgressVisible(visible: Boolean) {
        (mView as ICmdCard).setSubmitEnabled(!visible && areMandatoryConsentsSelected())
        (mView as ICmdCard).setProgressVisible(visible)
    }

    override fun submitOrder() {
        // ORDER is used when automated ordering is enabled and LEAD otherwise; consents are
        // rebuilt from the current selection at submit time.
        mInteractor.createOrder(
            OrderRequest(
                if (orderData.automatedOrderEnabled) ActionContext.ORDER.orderName else ActionContext.LEAD.orderName,
                mView.getCartId(),
                getConsentsForView()
            )
        )
    }

    override fun retryOrder() {
        if (consentRequest != null) {
            mInteractor.updateOrder(lastToggledConsent, consentRequest!!)
        }
    }

    override fun trackConsentsScreen() {
        (mView as ICmdCard).setSubmitEnabled(areMandatoryConsentsSelected())
        (mView as ICmdCard).getLogEventsListener()?.logEvent(TrackingScreen.CONSENTS.screenAction, null, null, true, false)
    }

    override fun getErrorMessage(throwable: Throwable): String? {
        // An API error with a null or empty message gives ""; a non-empty message is returned as
        // is; any other throwable gives null.
        if (throwable is RetrofitException && throwable.apiError != null) {
            return if (throwable.apiError?.message?.isEmpty() != false) "" else throwable.apiError?.message
        }
        return null
    }
}
