/*
 * Each card method returns its view at once and fills it later. The ProlongationService call goes
 * through errorHandling, its result is pushed into the card, and a failure goes to
 * tariffView.onTariffError. tariffView has to be assigned before the first card that reaches it is
 * made, or Kotlin throws on the uninitialised property. updateCmdState and applyAction hand the
 * flow's result to the next screen as Intent extras. Profile and flag cards are refused with an
 * exception rather than a null.
 */
package app.resources

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meldalio.oneapp.cmd.contractprolongation.components.consents.ConsentsView
import com.meldalio.oneapp.cmd.contractprolongation.components.deliveryaddresslist.DeliveryAddressListView
import com.meldalio.oneapp.cmd.contractprolongation.components.devicebundlelist.DeviceBundleView
import com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.DeviceDetailView
import com.meldalio.oneapp.cmd.contractprolongation.components.personaldetail.PersonalDetailView
import com.meldalio.oneapp.cmd.contractprolongation.components.success.PlanSuccessActivity
import com.meldalio.oneapp.payment.components.cmdupfront.CmdUpfrontPaymentActivity
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import io.reactivex.schedulers.Schedulers

/**
 * The card factory of the buy-contract flow (CmdContract.CmdFactory): it makes each card for the
 * flow's step, loads what the card lists through ProlongationService (the bundles, the party's
 * addresses, the order's consents) and opens the success screen once the order is placed. The
 * tariff plan, payment period and identity confirmation cards are not made here (null: no card).
 */
class BuyContractRouter(context: Context, private val prolongationService: ProlongationService) : BaseRouter(context), CmdContract.CmdFactory {

    /** The flow the cards' data goes back to. */
    lateinit var tariffView: CmdContract.TariffView

    /**
     * Builds the bundle card with no bundles yet; the listing for the service, category and
     * segment fills it when it arrives. A null serviceId or number becomes an empty string, and
     * subtitle is passed twice, once as given and once as a non-null string.
     */
    override fun createPriceCmd(serviceId: String?, serial: String?, segmentId: String?, categoryId: String?, number: String?,
                                editable: Boolean, subtitle: String?, price: Double?, description: String?, planSummary: PriceSpec?,
                                listDeeplink: Boolean, alternate: Boolean): CmdCard? {
        val card = DeviceBundleView(mContext, serviceId.orEmpty(), number.orEmpty(), null, description, subtitle, false,
                subtitle.orEmpty(), price, null, planSummary, false, listDeeplink)
        // Picking a bundle makes it the flow's filter; tariffView is read at pick time, not here.
        card.onBundlePicked = { tariffView.setFilter(it) }
        // The listing's bundles may be null; orEmpty makes setBundles always receive a list.
        prolongationService.fetchBundleListing(BundleListingRequest(serviceId, categoryId, segmentId))
                .compose(errorHandling())
                .subscribe({ card.setBundles(it.bundles.orEmpty()) }, { tariffView.onTariffError(it) })
        return card
    }

    override fun createTariffCmd(device: TariffInfo?, tariffSpec: TariffSpec?, tariffId: String?, serial: String?,
                                 segmentId: String?, categoryId: String?, deviceId: String?, tariffType: String?,
                                 editable: Boolean, alternate: Boolean): CmdCard? {
        // No request is made: the card is built only from the device and tariff data passed in,
        // with a null in the description slot.
        return DeviceDetailView(mContext, tariffId, deviceId, device?.name, null, device?.imageUrl, tariffType, device,
                tariffSpec, false, alternate)
    }

    /**
     * The key goes to the personal detail card and the value becomes its cart id; setCartsId runs
     * before load(), so the load sees the cart id.
     */
    override fun createCmdByPair(key: String?, value: String?): CmdCard? {
        return PersonalDetailView(mContext, key, null).apply {
            setCartsId(value)
            load()
        }
    }

    override fun createDeliveryAddressCard(summary: CmdHandler, cartId: String?): CmdCard? {
        val card = DeliveryAddressListView(mContext, summary, null)
        // cartId is not used: the addresses are fetched by the flow's tariff name, read from
        // tariffView at once, so tariffView must already be set.
        prolongationService.fetchAddresses(tariffView.getTariffName())
                .compose(errorHandling())
                .subscribe({ card.setAddresses(it.addresses.orEmpty()) }, { tariffView.onTariffError(it) })
        return card
    }

    override fun createConsentsCmd(cartId: String?, serviceFilter: ServiceFilter?, simOnly: Boolean, profile: IProfile?,
                                   serviceId: String?, segmentId: String?, categoryId: String?, editable: Boolean,
                                   serial: String?): CmdCard? {
        // profile!! throws a NullPointerException when no profile is given, before any request.
        // After it, profile is smart-cast to non-null and supplies the id for the cart's consents.
        // A null cart id is sent as an empty string.
        val card = ConsentsView(mContext, serviceFilter?.name, serviceFilter, false, profile!!, serviceId, null, null, false, categoryId)
        prolongationService.fetchConsents(profile.id, cartId.orEmpty())
                .compose(errorHandling())
                .subscribe({ card.setConsents(it) }, { tariffView.onTariffError(it) })
        return card
    }

    /** A failed load shows the error screen, which offers to try again. */
    private fun <T> errorHandling(): ConsentStream<T> =
            NetworkErrorComposerFactory.create(mContext, null, Schedulers.io(), Action("Action.ResetHost"), true)

    /** The order placed: the success screen takes the place of the flow. */
    override fun updateCmdState(id: String?, value: String?, required: Boolean, hint: String?, error: String?) {
        // Each argument travels under its own key: id as the number, value as the description,
        // required as already-prolonged, hint as the tracking number and error as the order id.
        startActivityAndFinishEnd(Intent(mContext, PlanSuccessActivity::class.java)
                .putExtra("extra.msisdn", id)
                .putExtra("extra.description", value)
                .putExtra("extra.isAlreadyProlonged", required)
                .putExtra("extra.orderTrackingNumber", hint)
                .putExtra("extra.orderId", error))
    }

    /**
     * The saved Bundle is ignored; the restored card is always made from the context alone.
     */
    override fun restoreCmd(data: Bundle?): RestoredCmd? = RestoredCmd.create(mContext)

    override fun createTariffPlanCmd(serviceFilter: ServiceFilter?, serviceId: String?, number: String?, serial: String?,
                                     segmentId: String?, categoryId: String?, tariffCategoryId: String?, cartId: String?,
                                     editable: Boolean, detailDeeplink: Boolean, simOnlyOrAlternate: Boolean): CmdCard? = null

    override fun createServiceCmd(serviceFilter: ServiceFilter?, serviceId: String?, serial: String?, segmentId: String?,
                                  categoryId: String?, editable: Boolean, alternate: Boolean): CmdCard? = null

    override fun createAssetCmd(manageableAsset: IManageableAsset?): CmdCard? = null

    /**
     * cartId and hasDeposit are ignored: every call makes the same upfront payment method view,
     * keyed "orderUpfrontPayment".
     */
    override fun createUpfrontPaymentCard(cartId: String?, hasDeposit: Boolean): CmdCard? =
            ProlongationScreenFactory.createUpfrontPaymentMethodView(mContext, "orderUpfrontPayment", false)

    override fun createCmdFromHandler(handler: CmdHandler, actionMessage: String): CmdCard? = null

    override fun createCmdFromFilter(filter: ServiceFilter, id: String, title: String?, subtitle: String?, value: String?,
                                     tag: String?, hint: String?, initStateName: String?, editable: Boolean, required: Boolean,
                                     includeLabel: Boolean): CmdCard? = null

    /**
     * Throws on every call, so a caller asking this factory for a profile card fails at once
     * instead of getting null.
     */
    override fun createProfileCmd(id: String, filter: ServiceFilter, editable: Boolean, profile: IProfile?, title: String?,
                                  subtitle: String?, value: String?, required: Boolean, actionMessage: String): CmdCard =
            throw UnsupportedOperationException("No profile card in the buy-contract flow")

    /**
     * Like createProfileCmd, any call throws.
     */
    override fun createCmdByFlag(key: String, value: Boolean): CmdCard =
            throw UnsupportedOperationException("No flag card in the buy-contract flow")

    // The tariff change fallback is not offered here.
    override fun clearCmd(id: String?) {}

    /**
     * Does nothing: this factory records no card values.
     */
    override fun setCmdValue(id: String?, value: String?) {}

    /** The order paid after checkout: the upfront payment screen places it and takes its payment. */
    override fun applyAction(result: ActionResult, handler: CmdHandler) {
        // Plain startActivity, so nothing here ends the current screen. The order and handler go
        // as extras, so both must be types an Intent can carry.
        mContext.startActivity(Intent(mContext, CmdUpfrontPaymentActivity::class.java)
                .putExtra(CmdUpfrontPaymentActivity.EXTRA_ORDER, result)
                .putExtra(CmdUpfrontPaymentActivity.EXTRA_HANDLER, handler))
    }

    /**
     * Nothing to prepare; cards are made on demand by the create methods.
     */
    override fun initCmds() {}

    /**
     * Nothing to reset, since this factory keeps no cards.
     */
    override fun resetCmds() {}
}
