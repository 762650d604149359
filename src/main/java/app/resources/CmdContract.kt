/*
 * Contracts for the command-card flow, grouped in one holder class. CmdFactory builds CmdCard
 * instances from profiles, tariffs, prices, filters, assets and flags, and updates, restores and
 * resets their values. ActionPresenter is an Interactor bound to TariffView and receives the
 * start, result, step, error and completion callbacks of an action. TariffView sets and observes
 * tariff state through ConsentStream values. AssetCardView is a BaseView2 over TariffView that
 * adds asset accessors and card management: cards are added, shown, expanded, removed and
 * released.
 */
package app.resources

import android.os.Bundle
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import com.meldalio.oneapp.serviceinterface.data.entities.service.TariffEligibilityResponse

/**
 * Has no members of its own and only namespaces the nested interfaces.
 */
class CmdContract {

    /**
     * Extends BaseCmdFactory, so implementations must also meet that contract.
     */
    interface CmdFactory : BaseCmdFactory {

        /**
         * One of only two builders with a non-null return; it also requires a non-null
         * actionMessage.
         */
        fun createProfileCmd(id: String, filter: ServiceFilter, editable: Boolean, profile: IProfile?, title: String?,
                             subtitle: String?, value: String?, required: Boolean, actionMessage: String): CmdCard

        /**
         * Every input may be null and the result may be null, so callers must check for a missing
         * card.
         */
        fun createTariffCmd(device: TariffInfo?, tariffSpec: TariffSpec?, tariffId: String?, serial: String?,
                            segmentId: String?, categoryId: String?, deviceId: String?, tariffType: String?,
                            editable: Boolean, alternate: Boolean): CmdCard?

        fun createCmdFromHandler(handler: CmdHandler, actionMessage: String): CmdCard?

        fun createCmdFromFilter(filter: ServiceFilter, id: String, title: String?,
                                subtitle: String?, value: String?, tag: String?,
                                hint: String?, initStateName: String?, editable: Boolean, required: Boolean, includeLabel: Boolean): CmdCard?

        fun createPriceCmd(serviceId: String?, serial: String?, segmentId: String?, categoryId: String?,
                           number: String?, editable: Boolean, subtitle: String?, price: Double?,
                           description: String?, planSummary: PriceSpec?, listDeeplink: Boolean,
                           alternate: Boolean): CmdCard?

        fun createAssetCmd(manageableAsset: IManageableAsset?): CmdCard?

        fun createServiceCmd(serviceFilter: ServiceFilter?, serviceId: String?, serial: String?,
                             segmentId: String?, categoryId: String?, editable: Boolean, alternate: Boolean): CmdCard?

        fun createTariffPlanCmd(serviceFilter: ServiceFilter?, serviceId: String?, number: String?, serial: String?,
                                segmentId: String?, categoryId: String?, tariffCategoryId: String?, cartId: String?,
                                editable: Boolean, detailDeeplink: Boolean, simOnlyOrAlternate: Boolean): CmdCard?

        fun createConsentsCmd(cartId: String?, serviceFilter: ServiceFilter?, simOnly: Boolean, profile: IProfile?,
                              serviceId: String?, segmentId: String?, categoryId: String?, editable: Boolean,
                              serial: String?): CmdCard?

        fun createUpfrontPaymentCard(cartId: String?, hasDeposit: Boolean): CmdCard?

        fun createDeliveryAddressCard(summary: CmdHandler, cartId: String?): CmdCard?

        fun createCmdByFlag(key: String, value: Boolean): CmdCard
        /**
         * Unlike createCmdByFlag, this accepts a null key or value and may return no card.
         */
        fun createCmdByPair(key: String?, value: String?): CmdCard?

        fun clearCmd(id: String?)

        /**
         * Receives both the action result and the handler it applies to.
         */
        fun applyAction(result: ActionResult, handler: CmdHandler)

        fun setCmdValue(id: String?, value: String?)

        /**
         * Sets value, required flag, hint and error together in one call for the card with the
         * given id.
         */
        fun updateCmdState(id: String?, value: String?, required: Boolean, hint: String?, error: String?)

        /**
         * Accepts a null Bundle and may return null, so restoring is optional for callers.
         */
        fun restoreCmd(data: Bundle?): RestoredCmd?

        fun initCmds()


        fun resetCmds()
    }

    /**
     * Typed on TariffView, so a presenter can only be attached to a view of that contract.
     */
    interface ActionPresenter : Interactor<TariffView> {

        fun onActionStart()

        /**
         * Gets an ActionOutcome plus a required flag, whereas onActionComplete gets a full
         * ActionResult.
         */
        fun onActionResult(result: ActionOutcome, required: Boolean)

        fun onActionCancel()

        fun onActionComplete(result: ActionResult)

        fun onActionError(message: String?)

        fun onActionMessage(message: String?)

        /**
         * Pairs the step with an optional return text.
         */
        fun onActionStep(result: ActionStep, returnText: String?)

        /**
         * The ids, texts, profile, offer and payment parameter may be null; the context, customer and
         * option are required.
         */
        fun createAction(context: ActionContext, description: String?, returnText: String?, step: String?,
                         service: ServiceType, returnCode: String?, message: String?, profile: IProfile?,
                         filter: ServiceFilter?, param: ActionParam?, option: ActionOption): ActionResult
    }


    /**
     * Extends BaseView, so implementations also carry that base view contract.
     */
    interface TariffView : BaseView {

        fun setManageableAsset(manageableAsset: IManageableAsset)

        fun setFilter(filter: ServiceFilter?)

        fun setTariffId(id: String?)

        fun setCartId(id: String?)

        /**
         * The eligibility response must be non-null here; the observed eligibility stream carries
         * the same type.
         */
        fun setTariffEligibility(eligibilityResponse: TariffEligibilityResponse)

        fun setTariffEnabled(enabled: Boolean)

        fun setTariffVisible(visible: Boolean)

        fun hideTariffScreen()

        fun showTariffScreen()

        /**
         * Takes a non-null Throwable, while onTariffDeclined carries no cause.
         */
        fun onTariffError(throwable: Throwable)

        fun onTariffDeclined()

        fun refreshTariff()

        fun completeTariffFlow()

        fun hasTariff(): Boolean

        fun isTariffAvailable(): Boolean

        /**
         * These tariff getters return nullable values, so callers must handle a missing tariff.
         */
        fun getTariffTitle(): String?

        fun getTariffType(): String?

        fun getTariffId(): String?

        fun getTariffName(): String?

        fun getTariffInfo(): TariffInfo?

        fun setTariffChangeStatus(status: IService.TariffChangeStatus?)

        /**
         * Sets the selected state for the tariff with the given id; the id may be null.
         */
        fun setTariffIdSelected(id: String?, isSelected: Boolean)

        /**
         * Each observe method returns a ConsentStream typed to one kind of data.
         */
        fun observeTariffOptions(): ConsentStream<TariffOption>

        fun observeTariffEligibility(): ConsentStream<TariffEligibilityResponse>

        fun observeTariffChangeStatus(): ConsentStream<IService.TariffChangeStatus>

        fun observeTariffData(): ConsentStream<TariffData>

        fun setProfile(profile: IProfile?)

        fun resetTariff()

        /** The order's outcome, shown on the success screen. */
        fun onCardConfirmed(data: TariffData?)

        fun showTariffPlanDefault()

        /** A failed credit check: the flow goes on only where the CMS allows it. */
        fun setTariffEnabledForCredit(enabled: Boolean, throwable: Throwable)

        fun hideProgressOnly()

        fun setTariffVisibleFlag(visible: Boolean)
    }


    /**
     * Extends BaseView2 typed on TariffView, and combines asset accessors with management of the
     * flow's cards.
     */
    interface AssetCardView : BaseView2<TariffView> {

        fun setAssetCount(count: Int)

        fun setAssetVisible(visible: Boolean)

        fun setAssetChecked(checked: Boolean)


        fun bindManageableAsset(manageableAsset: IManageableAsset)

        /**
         * Always returns an asset, while setAssetModel accepts null.
         */
        fun getManageableAsset(): IManageableAsset

        fun getAssetArguments(): Bundle?

        fun onAssetSelected()

        fun setAssetPosition(position: Int)



        fun setAssetActive(active: Boolean)

        fun setAssetEnabled(enabled: Boolean)

        fun setAssetRequired(required: Boolean)

        fun setAssetSelectable(selectable: Boolean)


        fun setAssetModel(manageableAsset: IManageableAsset?)

        fun setAssetIconRes(iconRes: Int)

        fun setAssetTitle(title: String)


        /**
         * Nearly all asset getters may return null; getAssetLocation is the exception and returns
         * a non-null String.
         */
        fun getAssetDisplayName(): String?

        fun getAssetSerial(): String?

        fun getAssetTitle(): String?

        fun getAssetId(): String?

        fun getAssetNumber(): String?

        fun getAssetCurrency(): String?

        fun getAssetPrice(): Double?

        fun getAssetUnit(): String?

        fun getAssetState(): AssetState?

        fun getAssetType(): String?

        fun getAssetFlag(): Boolean?

        fun getAssetSubtitle(): String?

        fun getAssetDescription(): String?

        fun getAssetLabel(): String?

        fun getAssetStatusText(): String?

        fun getAssetName(): String?

        fun getAssetCode(): String?
        fun getAssetLocation(): String

        fun isAssetValid(): Boolean

        fun isAssetEditable(): Boolean

        fun showAssetDetails()

        fun hideAssetDetails()

        fun refreshAsset()

        fun finish()

        /**
         * The cards of the flow: added, shown, expanded, removed (with a transition) and released,
         * and the scroll back to a card.
         */
        fun addCard(card: android.view.View)
        fun showCard(card: android.view.View, first: Boolean)
        fun setCardExpanded(card: android.view.View, expanded: Boolean)
        fun removeCard(card: android.view.View)
        /**
         * Removes several cards at once; the TransitionListener is passed along with the animate
         * flag.
         */
        fun removeCards(cards: List<android.view.View>, listener: androidx.transition.Transition.TransitionListener, animate: Boolean)
        /**
         * The destroy flag lets the caller choose whether the card is also destroyed when it is
         * released.
         */
        fun releaseCard(card: android.view.View, destroy: Boolean)
        fun getCards(): List<android.view.View>
        fun onCardsRemoved()
        /**
         * The Runnable is handed in with the target offset so that work can follow the scroll.
         */
        fun scrollToCardOffset(offset: Int, onScrolled: Runnable)
        fun hideCardDetails()
        fun hideTariffDetails()
        fun hideKeyboard()
        fun setAssetExpanded(expanded: Boolean)
        fun setAssetLabel(label: String?)
        fun setAssetUnreadCount(count: Int)
        fun setUnreadChatCount(count: Int)
        fun setBadgeCount(count: Int)
        fun setBackButtonVisible(visible: Boolean)
        fun updateBackNavigation()
        fun setPrimaryButtonEnabled(enabled: Boolean)
        fun setProgressOffset(offset: Int)
        fun setTariffEnabled(enabled: Boolean)
        fun showTryAgain()
        fun showSummary()
        fun showSuccessMessage(messageRes: Int)
        fun showOrderPayment(messageRes: Int)

        /** The deep link's preselections: the device variant, tariff, instalment and contract. */
        fun getVariantId(): String
        /**
         * Unlike getVariantId, this and the later preselection getters may return null.
         */
        fun getAssetDeviceId(): String?
        fun getTariffCategory(): String?
        fun getTariffIdOrNull(): String?
        fun getInstallmentOccurance(): String?
        fun getInstallmentPeriod(): String?
        fun getContractOccurance(): String?
        fun getContractPeriod(): String?
    }

}
