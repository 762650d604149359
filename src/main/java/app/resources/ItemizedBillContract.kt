/*
 * Groups the interfaces of the itemized bill screen. The view shows progress, item lists and the
 * bottom sheet, and it supplies the e-mail address and PIN the user typed in.
 * ItemizedBillPresenter supplies the bill id, the paging values and the ConsentStream request
 * wrappers. It also receives the results: the loaded bill, the start of a download, the e-mail
 * prompt, and the download, OTP and generic errors. ItemizedBillRouter, implemented by
 * ItemizedBillPresenterImpl, starts loading, downloads, and PIN validation and verification.
 */
package app.resources

import android.widget.PopupWindow
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse
import com.meldalio.oneapp.core.data.entity.Pin

class ItemizedBillContract {

    interface ItemizedBillView : BaseView2<ItemizedBillPresenter> {
        fun setProgressVisible(isVisible: Boolean)
        fun setItems(items: MutableList<BaseItem<*>>)
        fun dismissBottomSheet()
        fun getEmailAddress(): String
        fun getPinValue(): String
        fun clearItems()
        fun showItems(items: List<BaseItem<*>>)
    }

    interface ItemizedBillPresenter : MvpPresenter {
        fun showLoading()
        fun showItemizedBill(billResponse: ItemizedBillResponse)
        fun getPageNumber(): Int
        fun getPageSize(): Int
        fun getBillId(): String
        fun startDownload(documentResponse: ItemizedBillDocumentResponse)
        fun showEmailInput(isRequired: Boolean)
        fun showDownloadError(error: Throwable)
        fun showOtpError(error: Throwable?)
        fun showGenericError()
        fun getDownloadPopup(): PopupWindow
        fun getItemizedBillRequest(): ConsentStream<ItemizedBillResponse>
        fun getPinRequest(): ConsentStream<Pin>
        fun isEmailRequired(): Boolean
        fun onPinAccepted(pin: Pin)
        /**
         * In ItemizedBillPresenterImpl.requestBillWithPin, the email flag passed to that method is
         * handed here unchanged, together with the validated pin.
         */
        fun onPinVerified(pin: Pin, email: Boolean)
        fun isPinRequired(): Boolean

    }

    interface ItemizedBillInteractor : BaseRouterContract

    interface ItemizedBillRouter : Interactor<ItemizedBillPresenter> {
        fun loadItemizedBill()
        fun downloadBill(format: String)
        fun downloadBillWithEmail(format: String, alias: String?, email: String?)
        fun requestBillWithPin(pin: Pin, email: Boolean)
        fun verifyPin(pin: Pin)
    }

}
