/*
 * Presenter for the add-on rejection screen, which passes a close request straight to its view.
 */
package app.resources

class RejectAddOnRequestPresenterImpl(view: RejectAddOnRequestContract.RejectAddOnRequestView)
    : BasePresenter<RejectAddOnRequestContract.RejectAddOnRequestView, Any, Any>(view),
    RejectAddOnRequestContract.RejectAddOnRequestPresenter {

    override fun onRejectConfirmed() {
        mView.rejectReason = mView.rejectReason
    }

    override fun onClose() {
        mView.close()
    }
}
