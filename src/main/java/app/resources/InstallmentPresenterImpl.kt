/*
 * Shows the device installment options of a tariff and keeps the selection in step with tariff
 * updates. onCreate builds the rows from the view's tariff, marks the preselected row and tries to
 * auto-select an option that matches stored form values. selectInstallment marks the chosen option
 * on the tariff and asks the interactor for details; the response returns through updateTariff,
 * which compares row counts to replace, add or remove views. The interactor reads
 * selectedInstallment to drop responses for options that are no longer chosen.
 */
package app.resources

import com.google.gson.Gson
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile

class InstallmentPresenterImpl(view: InstallmentContract.InstallmentView,
                               interactor: InstallmentContract.InstallmentInteractor,
                               private val contractParams: ContractParams,
                               private val isNewContract: Boolean,
                               private val profileRepository: ProfileRepository) : BasePresenter<InstallmentContract.InstallmentView, BaseRouter, InstallmentContract.InstallmentInteractor>(view, null, interactor), InstallmentContract.InstallmentPresenter {
    /**
     * Starts as the view's tariff and is later replaced by each tariff the interactor publishes;
     * requests take productId and variantId from it.
     */
    private var tariff: ServiceFilter? = null
    private var selectedInstallment: DeviceInstallment? = null
    /**
     * Mirrors the rows on screen; updateTariff compares its size with the new list to decide which
     * views to add or remove.
     */
    private val installments = ArrayList<TariffChangeTuple<DeviceInstallment, DevicePrice?, Boolean>>()
    /**
     * Fetched lazily on the first buildRequest and then reused.
     */
    private var profile: IProfile? = null

    override fun getSelectedInstallment(): DeviceInstallment? {
        return selectedInstallment
    }

    override fun onCreate() {
        // The interactor is initialised first so its tariff subscription is live before any
        // selection triggers a load.
        mInteractor.init()
        tariff = mView.getTariffDetails()
        // Without a tariff no rows are built and setMaxHeight is skipped.
        tariff ?: return
        if (!tariff!!.availableTariffs.isNullOrEmpty()) {
            val tariffOption = TariffHelper.findTariff(tariff!!)
            tariffOption?.priceOptions?.forEach {
                if (it.deviceInstallment != null)
                    installments.add(TariffChangeTuple(it.deviceInstallment!!, it.priceBreakup?.device, it.selected
                            ?: false))
            }
            // This is the last index, so only the final row gets hasNext false; three rows give
            // true, true, false, and an empty list gives -1 with no iterations.
            val size = installments.lastIndex
            installments.forEachIndexed { index, it ->
                mView.addInstallmentView(it, index != size)
                // If several options are flagged selected, the last one wins.
                if (it.third) selectedInstallment = it.first
            }
        }
        (mView as ICmdCard).setMaxHeight()
        // Preselect the installment matching the values already stored in the form
        val values = (mView as ICmdCard).getFieldValues()
        values ?: return
        // Both stored values must be non-empty: the period is JSON parsed into InstallmentPeriod
        // and compared with equals, and the occurrence is compared as an Int, so a stored "24"
        // matches occurrence 24.
        val remainingAmountInstallmentNumber = values["installment.occurance"] as String?
        val paymentInstallmentPeriod = values["installment.period"] as String?
        if (remainingAmountInstallmentNumber.isNullOrEmpty() || paymentInstallmentPeriod.isNullOrEmpty()) return
        if (installments.isEmpty()) return
        for (it in installments) {
            val installment = it.first
            val period = Gson().fromJson(paymentInstallmentPeriod, InstallmentPeriod::class.java)
            // Only the first matching row is auto-selected and reported complete to the
            // auto-select listener.
            if (installment.period == period && installment.occurrence?.toInt() == remainingAmountInstallmentNumber?.toInt()) {
                mView.setAutoSelect(DeviceInstallment(installment.period, installment.occurrence?.toInt()
                        ?: 0))
                (mView as ICmdCard).getAutoSelectListener()?.onComplete(true)
                break
            }
        }
    }

    override fun selectInstallment(installment: DeviceInstallment) {
        // Choosing the installment that is already selected does nothing, so no duplicate request
        // or log event is sent.
        if (selectedInstallment != installment) {
            selectedInstallment = installment
            // Flags are set on every available tariff, not only the found one; an option is
            // selected only when both its occurrence and period equal the chosen ones, and all
            // others are cleared.
            tariff?.availableTariffs?.forEach {
                it.priceOptions?.forEach { it2 ->
                    it2.selected = (it2.deviceInstallment?.occurrence?.equals(installment.occurrence) ?: false) && (it2.deviceInstallment?.period?.equals(installment.period) ?: false)
                }
            }
            // The details come back through the interactor's streams into updateTariff.
            mInteractor.loadDetails(installment, buildRequest())
            (mView as ICmdCard).getLogEventsListener()?.logEvent("cp_device_payment_plan_selection_option_changed", tariff, null, false, true)
        }
    }

    override fun updateTariff(tariff: ServiceFilter?) {
        this.tariff = tariff
        // A null or empty tariff is still stored, but the rows stay unchanged.
        if (tariff != null && !tariff.availableTariffs.isNullOrEmpty()) {
            val list = ArrayList<TariffChangeTuple<DeviceInstallment, DevicePrice?, Boolean>>()
            val tariffOption = TariffHelper.findTariff(tariff)
            tariffOption?.priceOptions?.forEach {
                if (it.deviceInstallment != null)
                    list.add(TariffChangeTuple(it.deviceInstallment!!, it.priceBreakup?.device, it.selected
                            ?: false))
            }
            // Equal sizes only rebind the rows; for example, two old rows and four new rows rebind
            // and then append positions 2 and 3 with hasNext true and then false.
            if (list.size == installments.size) {
                mView.setInstallments(list)
            } else if (list.size > installments.size) {
                mView.setInstallments(list)
                val lastItem = list.lastIndex
                (installments.size until list.size).forEach { position ->
                    if (list[position].third) selectedInstallment = list[position].first
                    mView.addInstallmentView(list[position], position != lastItem)
                    if (list[position].third) selectedInstallment = list[position].first
                }
                // The card collapses after rows are added unless it is locked.
                if (!(mView as ICmdCard).isLocked())
                    (mView as ICmdCard).getCardListener()?.collapse()
            } else if (list.size < installments.size) {
                mView.setInstallments(list)
                // The selection follows the new flags; if no row is flagged, the previous
                // selection stays.
                list.forEach {
                    if (it.third) selectedInstallment = it.first
                }
                // Removes the trailing views starting at index list.size, with the count being the
                // surplus; for example, 4 old rows and 2 new rows remove 2 views starting at index
                // 2.
                mView.removeViews(list.size, installments.size - list.size)
            }
            // The list is replaced only after the view calls, because the branches above compare
            // against the old size.
            installments.clear()
            installments.addAll(list)
        }
        (mView as ICmdCard).setMaxHeight()
    }

    override fun openPaymentPeriod() {
        (mView as ICmdCard).getLogEventsListener()?.logEvent(CmdScreen.SELECT_PAYMENT_PERIOD.screenAction, tariff, null, true, false)
    }

    override fun getErrorMessage(e: Throwable?): String? {
        // Only a RetrofitException gives a message: null when it carries no error, an empty string
        // when the error has no message, and otherwise that message.
        if (e is RetrofitException) {
            val error = e.error ?: return null
            return if (error.message.isNullOrEmpty()) "" else error.message
        }
        return null
    }

    private fun buildRequest(): ActionStep {
        if (profile == null) profile = profileRepository.getCurrentProfile()
        // Most values are passed by position, so their order must match ActionStep's constructor;
        // the new-contract flag is sent only when the view isn't contract-only and is null
        // otherwise.
        return ActionStep(null,
                mView.getSubscriptionId(), profile?.id,
                mView.getAssetId(), tariff?.productId,
                mView.getAccountId(), profile?.profileOwnerId,
                profile?.getAssetOwnerId(mView.getAssetId()),
                mView.getDeviceId(), tariff?.variantId,
                contractParams.depositEnabled, buildTariffInfo(),
                ArrayList(), null,
                if (!mView.isContractOnly()) isNewContract else null,
                baxOrderingAvailable = contractParams.isSubsidyTariffPreDiscount, isFSK = mView.isSubsidyEligible(),
                option = TariffHelper.buildActionOption(contractParams, false,
                        profile?.getSegment(mView.getAssetId()) == CustomerSegment.B2C),
                maximumNumberOfCombos = contractParams.maximumNumberOfCombos!!.toInt())
    }

    private fun buildTariffInfo(): PriceSpec? {
        return try {
            // A missing tariff, tariff option or device option returns null, and any exception
            // also becomes null, so the request is still built without tariff info.
            val tariffOption = TariffHelper.findTariff(tariff ?: return null) ?: return null
            val priceOption = TariffHelper.findDeviceOption(tariffOption) ?: return null
            // The agreement name is written into the found price option itself, not into a copy.
            priceOption.contractAgreement?.name = contractParams.tariffAgreementName
            PriceSpec(tariffOption.id, tariffOption.name, priceOption.contractAgreement, priceOption.deviceInstallment)
        } catch (e: Exception) {
            null
        }
    }

    override fun reloadDetails() {
        // Reloads for the current selection, which may be null.
        mInteractor.loadDetails(selectedInstallment, buildRequest())
    }

    override fun release() {
        // The presenter detaches from the lifecycle before onDestroy runs.
        detachFromLifecycle()
        onDestroy()
    }
}
