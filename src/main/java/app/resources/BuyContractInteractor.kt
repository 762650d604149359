package app.resources

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import com.meldalio.oneapp.service.data.ServiceDataManager

/**
 * The buy-contract flow's actions (CmdContract.ActionPresenter): the signed-in profile and the
 * service the flow is for, the service's eligibility for a prolongation, the bundle update of the
 * cart and the order. A failed call goes through the host's error handling (an error screen that
 * offers to try again); a blacklisted customer's refusal ends the flow.
 */
class BuyContractInteractor(
        private val serviceId: String?,
        private val serviceDataManager: ServiceDataManager,
        private val serviceApi: ServiceApi,
        private val prolongationService: ProlongationService
) : RxPresenterBase<CmdContract.TariffView>(), CmdContract.ActionPresenter {

    private var profile: IProfile? = null

    override fun init() {
        super.init()
        profile = serviceDataManager.profileFromPref
        mPresenter.setProfile(profile)
    }

    /** The service of the flow among the profile's assets. */
    override fun onActionStart() {
        profile?.iManageableAssets?.firstOrNull { it.id == serviceId }?.let { mPresenter.setManageableAsset(it) }
    }

    /** The current plan's name is shown only where the opener gave it. */
    override fun onActionError(message: String?) {}

    /** The tariff change fallback is not offered here. */
    override fun onActionMessage(message: String?) {}

    /** The eligibility check of the service for a contract prolongation. */
    override fun onActionCancel() {
        mCompositeDisposable.add(serviceApi.checkTariffEligibility("APP", profile?.id, serviceId, profile?.id)
                .compose(mPresenter.observeTariffEligibility())
                .subscribe({ mPresenter.setTariffEligibility(it) }, { onError(it) }))
    }

    /** Puts the device and plan into the cart; the cart id goes back to the flow. */
    @Suppress("UNCHECKED_CAST")
    override fun onActionResult(result: ActionOutcome, required: Boolean) {
        mCompositeDisposable.add(prolongationService.updateBundle(result)
                .compose(mPresenter.observeTariffOptions() as ConsentStream<ProlongationUpdateResponse>)
                .subscribe({ mPresenter.setTariffIdSelected(it.cartId, required) }, { onError(it) }))
    }

    /** The consent payload of a step left backwards needs no answer here. */
    override fun onActionStep(result: ActionStep, returnText: String?) {}

    /** Places the order; its outcome opens the success screen. */
    override fun onActionComplete(result: ActionResult) {
        mCompositeDisposable.add(prolongationService.generateProlongationLead(result, "CP Summary Screen")
                .compose(mPresenter.observeTariffData())
                .subscribe({ mPresenter.onCardConfirmed(it) }, { onError(it) }))
    }

    override fun createAction(context: ActionContext, description: String?, returnText: String?, step: String?,
                              service: ServiceType, returnCode: String?, message: String?, profile: IProfile?,
                              filter: ServiceFilter?, param: ActionParam?, option: ActionOption): ActionResult {
        return ActionResult(context.orderName, description, returnText, step, service, returnCode, message,
                profile?.id, filter?.productId, filter?.variantId, param, option)
    }

    private fun onError(throwable: Throwable) {
        mPresenter.onTariffError(throwable)
        mPresenter.hideTariffScreen()
        // A customer who may not order gets no error screen to retry from: the flow ends here.
        if (BlacklistedErrorPredicate.isBlacklisted(throwable)) {
            mPresenter.refreshTariff()
        }
    }
}
