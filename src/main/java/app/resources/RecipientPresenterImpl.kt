package app.resources

import com.meldalio.oneapp.serviceinterface.data.AvailableRecipients
import com.meldalio.oneapp.serviceinterface.data.DataUnit
import com.meldalio.oneapp.serviceinterface.data.ExistingBuckets
import com.meldalio.oneapp.serviceinterface.data.Recipient

/**
 * The choice of a new transfer's recipient among the services the data-share bucket (the view's
 * recipient data) can give to; the recipient chosen opens the transfer of an amount to it.
 */
class RecipientPresenterImpl(view: RecipientContract.RecipientView, router: RecipientContract.RecipientNavigation,
                             interactor: RecipientContract.RecipientInput) :
    BasePresenter<RecipientContract.RecipientView, RecipientContract.RecipientNavigation, RecipientContract.RecipientInput>(view, router, interactor),
    RecipientContract.RecipientPresenter {

    private var selectedRecipient: Recipient? = null

    private val buckets: ExistingBuckets
        get() = mView.getRecipientData() as ExistingBuckets

    override fun onCreate() {
        onRetry()
    }

    override fun onRetry() {
        mInteractor.loadAvailableRecipients(mView.getProduct()!!.id, buckets.id)
    }

    override fun onRecipientsReceived(availableRecipients: AvailableRecipients) {
        val recipients = availableRecipients.recipients.orEmpty()
        mView.setCards(recipients.map { BaseItem(it, true) })
        if (recipients.isEmpty()) mView.showNoRecipients() else mView.showRecipients()
    }

    override fun getAvailableRecipients(): ConsentStream<AvailableRecipients> = PassThroughStream()

    override fun getSelectedRecipient(): Recipient? = selectedRecipient

    /**
     * Opens the new transfer to the recipient, starting from nothing picked and not recurring
     * unless the view holds a selection and a recurrence already.
     */
    override fun selectRecipient(recipient: Recipient) {
        selectedRecipient = recipient
        val bucket = buckets
        mRouter.openTransferSummary(bucket.id, mView.getProduct()!!, recipient, bucket.dataRange, bucket.dataPack,
            mView.getRecipientSelection() ?: DataUnit(0, bucket.dataRange.unit), "", mView.getRecurrenceData() ?: false)
    }
}
