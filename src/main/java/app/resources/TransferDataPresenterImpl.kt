package app.resources

import com.meldalio.oneapp.service.api.request.TransferDataReq
import com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata.SelectDataToTransferView
import com.meldalio.oneapp.serviceinterface.data.DataUnit

/**
 * The transfer of data from the data-share bucket transferId to the view's recipient: the amount
 * card (starting at the view's pending amount) and the recurring card; the transfer is set up new,
 * or changed when the view holds the id of an existing one (its saved state), and then its
 * success is shown.
 */
class TransferDataPresenterImpl(view: TransferDataContract.TransferDataView, router: TransferDataContract.TransferDataNavigation,
                                interactor: TransferDataContract.TransferDataInput, private val transferId: String) :
    BasePresenter<TransferDataContract.TransferDataView, TransferDataContract.TransferDataNavigation, TransferDataContract.TransferDataInput>(view, router, interactor),
    TransferDataContract.TransferDataPresenter {

    private lateinit var selectCard: SelectDataToTransferView
    private lateinit var recurringCard: RecurringCard

    override fun onCreate() {
        mView.setHeader(mView.getRecipientName())
        selectCard = mRouter.createSelectDataCard(transferId, mView.getDataRange()!!, mView.getDataPack()!!, mView.getPendingData() as DataUnit)!!
        recurringCard = mRouter.createRecurringCard(mView.getRecurrence() as Boolean?)
        mView.addCard(selectCard)
        mView.addCard(recurringCard)
    }

    override fun onSubmitClicked() {
        val req = TransferDataReq(transferId, getRecipientId(), selectCard.getValue() as DataUnit, recurringCard.getValue() as Boolean)
        mView.hideError()
        mView.showLoading()
        val bucketId = mView.getSavedState() as String?
        if (bucketId.isNullOrEmpty()) mInteractor.submitTransfer(req) else mInteractor.submitTransferTo(bucketId, req)
    }

    override fun onNextClicked() = onSubmitClicked()

    override fun onContinueClicked() = onSubmitClicked()

    /** The new transfer is set up. */
    override fun onClose() = onSuccess()

    /** The transfer is changed. */
    override fun onTransferSubmitted(req: TransferDataReq) = onSuccess()

    override fun onTransferSuccess(req: TransferDataReq) = onSuccess()

    override fun onSuccess() {
        mView.hideLoading()
        mRouter.openTransferSuccess(getSummaryText())
        mView.finish()
    }

    override fun onTransferFailed(req: TransferDataReq, error: Throwable) {
        mView.hideLoading()
        mView.showError()
    }

    override fun onRetryClicked() = onSubmitClicked()

    override fun getSummaryText(): CharSequence = mView.getViewContext().getString(R.string.transfer_data_success,
        ServiceUtil.presentable(selectCard.getValue() as DataUnit), mView.getRecipientName())

    override fun getTransferId(): String = transferId

    override fun getRecipientId(): String = mView.getRecipient()!!.id

    /** The transfer is ended. */
    override fun onCancelClicked() = mView.finish()

    /** The transfer could not be ended. */
    override fun onDone() = mView.showError()

    override fun onBackClicked() = mView.finish()

    override fun onStepBack() = mView.finish()

    override fun onSummaryShown() = mView.setSelectedUnit(selectCard.getValue() as DataUnit)
}
