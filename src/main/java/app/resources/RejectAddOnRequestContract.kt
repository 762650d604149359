/*
 * Declares the extra keys and the view and presenter pair of the add-on rejection screen. The view
 * holds the entered reason and can close itself, and the presenter reacts to confirmation and to
 * closing.
 */
package app.resources

class RejectAddOnRequestContract {
    companion object {
        val NOTIFICATION_KEY = "RejectAddOnRequestContract.NotificationId"
        val SEND_STATUS_KEY = "RejectAddOnRequestContract.SendComplete"
        val ORDER_KEY = "RejectAddOnRequestContract.OrderId"
        val ADDON_KEY = "RejectAddOnRequestContract.AddonDetails"
        val REASON_KEY = "RejectAddOnRequestContractRejectReason"
    }

    interface RejectAddOnRequestView : BaseView2<RejectAddOnRequestPresenter> {
        var rejectReason: String?
        fun close()
    }

    interface RejectAddOnRequestPresenter: MvpPresenter {
        fun onRejectConfirmed()
        fun onClose()
    }
}
