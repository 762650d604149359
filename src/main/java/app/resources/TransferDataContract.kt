/*
 * Declares the presenter, view, input and navigation roles of the data transfer flow. The view
 * side is also an IDataTransferHost, so the screen itself can be handed to cards such as
 * RecurringCard and EmptyTransferCard through setHost. TransferDataPresenter implements the input
 * and reports results through the presenter callbacks. TransferDataNavigator implements the
 * navigation, building cards and starting the offer, data pack and success screens.
 */
package app.resources

import android.animation.Animator
import android.view.View
import com.meldalio.oneapp.service.api.request.TransferDataReq
import com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata.SelectDataToTransferView
import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionGroup
import com.meldalio.oneapp.serviceinterface.data.Bucket
import com.meldalio.oneapp.serviceinterface.data.DataPack
import com.meldalio.oneapp.serviceinterface.data.DataRange
import com.meldalio.oneapp.serviceinterface.data.DataUnit
import com.meldalio.oneapp.serviceinterface.data.IDataTransferHost
import com.meldalio.oneapp.serviceinterface.data.Recipient
import java.io.Serializable

class TransferDataContract {

    interface TransferDataPresenter : BaseView {

        fun onNextClicked()

        fun onBackClicked()

        /**
         * TransferDataPresenter calls this when loadOffers completes.
         */
        fun onCancelClicked()

        fun onContinueClicked()

        /**
         * TransferDataPresenter calls this after submitTransferTo completes.
         */
        fun onTransferSubmitted(req: TransferDataReq)

        fun getTransferId(): String

        fun onSuccess()

        /**
         * TransferDataPresenter calls this with the original request when submitTransfer or
         * submitTransferTo fails.
         */
        fun onTransferFailed(req: TransferDataReq, error: Throwable)

        fun onRetryClicked()

        fun onSummaryShown()

        fun onStepBack()

        fun getSummaryText(): CharSequence

        fun onSubmitClicked()

        fun onTransferSuccess(req: TransferDataReq)

        fun getRecipientId(): String

        /**
         * TransferDataPresenter calls this when loadOffers fails.
         */
        fun onDone()

        /**
         * TransferDataPresenter calls this when submitTransfer completes.
         */
        fun onClose()
    }

    /**
     * Cards are plain Views here, and the card methods add, hide, swap and animate them. The
     * nullable getters can report transfer data as missing.
     */
    interface TransferDataView : BaseView2<TransferDataPresenter>, IDataTransferHost {

        fun finish()

        fun removeCard(dataCard: View)

        fun setSubtitle(text: CharSequence)

        fun getDataRange(): DataRange?

        fun scrollToTop()

        fun getProduct(): Product?

        fun getSavedState(): Serializable?

        fun getRecipient(): Recipient?

        fun setNote(text: CharSequence)

        fun resetForm()

        fun setFooter(text: CharSequence)

        fun animateCardOut(offset: Int, animatorListener: Animator.AnimatorListener)

        fun showCard(cardView: View)

        fun getBucket(): Bucket?

        fun setTitle(text: CharSequence)

        fun setSelectedUnit(unit: DataUnit)

        fun setSecondaryVisible(visible: Boolean)

        fun clearCards()

        fun getCardCount(): Int

        fun hideCard(cardView: View)

        fun getDataCardCount(): Int

        fun initOutTransition(outCard: View)

        fun addCard(dataCard: View)

        fun swapCards(original: View, replacement: View)

        fun setHeader(text: CharSequence)

        fun getDataPack(): DataPack?

        fun setMessage(text: CharSequence)

        fun setButtonEnabled(enabled: Boolean)

        fun showError()

        fun getPendingData(): Serializable?

        fun showLoading()

        fun hideLoading()

        fun hideError()

        fun showContent()

        fun setNextVisible(visible: Boolean)

        fun getRecipientName(): String

        fun setButtonText(text: CharSequence)

        fun getSelectedIndex(): Int

        fun setLoading(isLoading: Boolean)

        fun getCategoryId(): String

        fun getRecurrence(): Serializable?

        fun initInTransition(inCard: View)

        fun setCheckboxChecked(checked: Boolean)

        fun setCategory(id: String)
    }

    /**
     * Each call runs on the IO scheduler and reports back on the main thread through the presenter
     * callbacks.
     */
    interface TransferDataInput : BaseInput<TransferDataPresenter> {

        fun loadOffers(id: String)

        fun submitTransfer(req: TransferDataReq)

        fun submitTransferTo(id: String, req: TransferDataReq)
    }

    interface TransferDataNavigation : BaseCmdFactory {

        /**
         * TransferDataNavigator casts the builder's views to these concrete types, so a builder
         * returning another view type throws ClassCastException.
         */
        fun createSummaryCard(): EmptyTransferCard

        fun openCategoryOffers(id: String, product: Product, title: String)

        fun createSelectDataCard(elementId: String, range: DataRange, pack: DataPack, unit: DataUnit): SelectDataToTransferView?

        fun createRecurringCard(isRecurring: Boolean?): RecurringCard

        fun openServiceOffers(product: Product, type: ConsumptionGroup.Type)

        /**
         * TransferDataNavigator passes every argument in this order to the data pack intent. The
         * three Serializable? states may be null.
         */
        fun openDataPack(id: String, product: Product, title: String, text: String, unit: DataUnit, isDonor: Boolean, isDonorCheckingEnabled: Boolean, currentValue: Float, recurrenceState: Serializable?, dataTabSavedState: Serializable?, serviceOfferSavedState: Serializable?)

        /**
         * Tells that the transfer is set up, with the message of what goes to whom.
         */
        fun openTransferSuccess(message: CharSequence)

    }

    companion object
}
