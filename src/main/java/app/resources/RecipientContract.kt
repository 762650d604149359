/*
 * Declares the four roles of the recipient step: the presenter side, the view, the input that
 * loads recipients and the navigation to the transfer summary. RecipientsPresenter implements the
 * input and RecipientScreenNavigator the navigation, both in this package.
 */
package app.resources

import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.serviceinterface.data.AvailableRecipients
import com.meldalio.oneapp.serviceinterface.data.DataPack
import com.meldalio.oneapp.serviceinterface.data.DataRange
import com.meldalio.oneapp.serviceinterface.data.Recipient
import java.io.Serializable

class RecipientContract {

    interface RecipientPresenter : BaseView {

        fun selectRecipient(recipient: Recipient)

        /**
         * RecipientsPresenter calls this on the main thread after a successful load.
         */
        fun onRecipientsReceived(availableRecipients: AvailableRecipients)

        /**
         * RecipientsPresenter applies the result as a transformer to the loaded Single before
         * scheduling, so it must not be null.
         */
        fun getAvailableRecipients(): ConsentStream<AvailableRecipients>

        fun getSelectedRecipient(): Recipient?

        fun onRetry()
    }

    interface RecipientView : BaseView2<RecipientPresenter> {

        fun getRecipientSelection(): Serializable?

        fun getRecipientData(): Serializable?

        fun getRecurrenceData(): Serializable?

        fun getProduct(): Product?

        fun setCards(descriptorCards: List<BaseItem<*>>?)

        fun onNextClicked()

        fun setNextEnabled(isEnabled: Boolean)

        fun addRecipientCard(descriptorCard: BaseItem<*>?)

        fun getSearchText(): String?

        fun showNoRecipients()

        fun showRecipients()
    }

    interface RecipientInput : BaseInput<RecipientPresenter> {

        fun loadAvailableRecipients(productId: String, bucketId: String)
    }

    interface RecipientNavigation : BaseCmdFactory {
        
        /**
         * RecipientScreenNavigator hands every argument unchanged to the summary intent.
         */
        fun openTransferSummary(transferId: String, product: Product, recipient: Recipient, range: DataRange, pack: DataPack, recipientData: Serializable, benefitData: Serializable, recurrenceData: Serializable)
    }

    companion object
}
